/*
 * Checks the bank account screen and the card update screen against the in-process server. The
 * account screen's view is driven by the server's account fields, which the tests change directly
 * and then reload through pause and resume. The update screen checks its fields in a fixed order
 * and sends the photo upload and then the card only when every check passes.
 */
package com.ps.godana.my;

import android.Manifest;
import android.view.View;

import com.ps.godana.activity.my.BankAccountActivity;
import com.ps.godana.activity.my.BankCardUpdateActivity;
import com.survive.rupiahkilat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.LoanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The bank account and the card update.
 */
public class BankTest extends MyTest {

    @Test
    public void showsNoBankThenTheMaskedCardOnResumeAndTheRightIconOpensTheUpdate() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        ActivityController<BankAccountActivity> controller = Robolectric.buildActivity(BankAccountActivity.class).setup();
        BankAccountActivity activity = controller.get();
        idle();
        // Before the account has a card, the screen shows the no-bank text and hides the card
        // block.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_bank).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bank).getVisibility());

        // Fields set straight on the server's account reach the screen only when it loads again.
        account.bankNo = "1234567890";
        account.bankName = "BCA";
        account.name = "Budi Santoso";
        // Pausing and resuming runs onResume again, which reloads the account. Without it, the
        // screen would keep showing the no-bank state.
        controller.pause().resume();
        idle();
        // Only the last four digits are kept: "1234567890" shows as "**** **** **** 7890".
        assertEquals("**** **** **** 7890", text(activity, R.id.tv_bank_num));
        assertEquals("BCA", text(activity, R.id.tv_bank_name));
        assertEquals("Budi Santoso", text(activity, R.id.tv_bank_user_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bank).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_bank).getVisibility());
        click(activity, R.id.right_icon);
        assertEquals(BankCardUpdateActivity.class.getName(), next(activity));
    }

    @Test
    public void updateUploadsThePhotoThenTheCardAndTheAccountShowsIt() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        grant(Manifest.permission.CAMERA);
        BankCardUpdateActivity activity = open(BankCardUpdateActivity.class);
        // pick(1) chooses the second bank in the dialog, which is the bank name the account holds
        // afterwards.
        click(activity, R.id.tv_bank_card_name);
        pick(1);
        // Both number fields must hold the same digits to pass the checks.
        type(activity, R.id.et_bank_card_num1, "9876543210");
        type(activity, R.id.et_bank_card_num2, "9876543210");
        click(activity, R.id.iv_bank_pic);
        photo(activity);
        // A successful submit uploads the photo first and then sends the card with the stored
        // picture path, which is why bankPic contains "/pics/".
        click(activity, R.id.btn_bank_card);
        assertTrue(activity.isFinishing());
        assertEquals(string(R.string.submit_success), lastToast());
        assertEquals("BRI", account.bankName);
        assertEquals("9876543210", account.bankNo);
        assertTrue(account.bankPic.contains("/pics/"));
        // A newly opened account screen masks the new number to its last four digits: "9876543210"
        // gives "**** **** **** 3210".
        BankAccountActivity bank = open(BankAccountActivity.class);
        assertEquals("**** **** **** 3210", text(bank, R.id.tv_bank_num));
    }

    @Test
    public void updateChecksInTheWrittenOrderAndSendsNothingUntilAllPass() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        BankCardUpdateActivity activity = open(BankCardUpdateActivity.class);
        // With nothing filled in, the first check to fail is the bank choice.
        click(activity, R.id.btn_bank_card);
        assertEquals(string(R.string.bank_card_toast_info_1), lastToast());
        click(activity, R.id.tv_bank_card_name);
        pick(0);
        // Each row holds the first number, the second number and the name of the expected toast
        // resource. The checks fail in order: first number empty, second empty, numbers differ,
        // too short, and then the photo missing. Four digits pass the length check where three
        // fail.
        String[][] steps = {{"", "", "bank_card_toast_info_2"}, {"1234", "", "bank_card_toast_info_3"},
                {"1234", "1235", "bank_card_toast_info_4"}, {"123", "123", "bank_card_toast_info_5"},
                {"1234", "1234", "bank_card_pic"}};
        for (String[] step : steps) {
            type(activity, R.id.et_bank_card_num1, step[0]);
            type(activity, R.id.et_bank_card_num2, step[1]);
            click(activity, R.id.btn_bank_card);
            // The toast resources are looked up by name, so the table can list them as plain
            // strings.
            assertEquals(string(activity.getResources().getIdentifier(step[2], "string", activity.getPackageName())), lastToast());
        }
        // No step reached the server, so the account still has no card number.
        assertNull(account.bankNo);
    }
}

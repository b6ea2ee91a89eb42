/*
 * Walks the account verification steps under Robolectric against the in-process server. Submitting
 * identity, personal info, contacts and the bank card moves the account's status to 2, 3, 4 and 5.
 * Each status is mirrored into the "status" preference, and the next step's screen opens. A "type"
 * extra of 1 opens the ID or bank card screen to resend only its photo, which drops that step from
 * returnSteps on the server and in preferences. Helpers stand in for the camera, the liveness
 * screen, the date dialog, the location providers and the phone's contacts, so every step runs
 * without a device.
 */
package com.ps.godana.verify;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.megvii.livenesslib.LivenessActivity;
import com.ps.godana.App;
import com.ps.godana.ServerTest;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.activity.authentication.AuthenticationActivity;
import com.ps.godana.activity.authentication.BankCardActivity;
import com.ps.godana.activity.authentication.CityPickerActivity;
import com.ps.godana.activity.authentication.EmergencyContactActivity;
import com.ps.godana.activity.authentication.PersonalInfoActivity;
import com.ps.godana.bean.CityBean;
import com.ps.godana.util.SPutils;
import com.survive.rupiahkilat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.FileOutputStream;

import me.yokeyword.indexablerv.IndexableLayout;
import server.LoanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The verification flow: identity, the ID photo again, personal info, the city picker,
 * emergency contacts, the bank card; and the authentication tab. Photos, liveness,
 * pickers and the phone's contacts are answered through Robolectric, as a user would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyTest extends ServerTest {

    /**
     * Application context through which preferences and system services are reached.
     */
    private static Context app() {
        return App.getAppContext();
    }

    private static <A extends Activity> A open(Class<A> type, int screenType) {
        // The "type" extra sets the screen's mode: the tests pass 0 for the normal step and 1 for
        // resending only a photo.
        A activity = Robolectric.buildActivity(type, new Intent(app(), type).putExtra("type", screenType)).setup().get();
        idle();
        return activity;
    }

    private static void pickDate(int year, int month, int day) {
        // Takes the latest dialog, so the date row must have been tapped just before this call.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here: pickDate(1990, 4, 17) shows "1990-05-17".
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers the camera the screen opened: a clear checked picture, or a flat one that fails the quality check. */
    private static void photo(Activity activity, boolean clear) throws Exception {
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 640 by 400 pixels. In clear mode, squares of 40 pixels alternate between two greys, 16
        // across and 10 down. Flat mode fills every pixel with the one lighter grey, which fails
        // the screen's check.
        int[] pixels = new int[640 * 400];
        for (int i = 0; i < pixels.length; i++) {
            // The column block is i % 640 / 40 and the row block is i / 640 / 40, and an even sum
            // gets the dark grey. For example, i = 40 gives column 1 and row 0, so the sum 1 is
            // odd and the pixel is light.
            pixels[i] = clear && (i % 640 / 40 + i / 640 / 40) % 2 == 0 ? 0xFF303030 : 0xFFB0B0B0;
        }
        try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
            Bitmap.createBitmap(pixels, 640, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries null data, so the screen must read the file it named in EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** Runs the liveness screen the activity opened and hands its answer back. */
    private static void liveness(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The liveness screen is only created, not resumed. Whatever result it has set by then is
        // handed back with the original request intent.
        LivenessActivity live = Robolectric.buildActivity(LivenessActivity.class, intent).create().get();
        shadowOf(activity).receiveResult(intent, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
        idle();
    }

    /** Turns the location providers on or off, and puts the device at the given place. */
    private static void locate(boolean on, double lat, double lng) {
        ShadowLocationManager manager = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        // Both providers are switched together, but only the network provider gets a last known
        // location.
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** The phone's contacts: one, whatever is asked. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Each row has two values, so the projection asked for must have exactly two columns,
         * because MatrixCursor rejects a row of any other length. The name comes first and the
         * phone second.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ani Wijaya", "081298765432"});
            return cursor;
        }
        /**
         * Only queries are answered; writes change nothing.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The five permissions the bank card screen works with, in the order the denied test answers
     * them.
     */
    private static final String[] FB = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void photoOcrFaceThenSubmitStoresStatus2AndOpensPersonalInfo() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        grant(Manifest.permission.CAMERA);
        AuthenticationActivity activity = open(AuthenticationActivity.class, 0);
        click(activity, R.id.iv_authentication);
        // A clear photo passes the check, and the 16-character ID number comes back filled into
        // the form, matching what the server holds. The name field is filled too, and it is read
        // here to compare with what the server stores.
        photo(activity, true);
        assertEquals(16, server.verifyRoutes.of(account).idNo.length());
        assertEquals(server.verifyRoutes.of(account).idNo, text(activity, R.id.et_authentication_num));
        String name = text(activity, R.id.et_authentication_name);

        click(activity, R.id.iv_face);
        // Answers the liveness screen that the face button opened, which the submit check needs.
        liveness(activity);
        click(activity, R.id.btn_authentication);
        // Submit stores status 2 on the server and in preferences and opens personal info.
        assertEquals(2, account.status);
        assertEquals(name, account.name);
        assertEquals(2, SPutils.get(app(), "status", 0));
        assertEquals(PersonalInfoActivity.class.getName(), next(activity));
    }

    @Test
    public void unclearPhotoFailsAndSubmitChecksRunInOrder() throws Exception {
        loggedIn("0811", "pw");
        grant(Manifest.permission.CAMERA);
        AuthenticationActivity activity = open(AuthenticationActivity.class, 0);
        click(activity, R.id.iv_authentication);
        // A flat photo fails with pic_fail_1 and leaves no accepted photo, so submit still reports
        // the missing picture.
        photo(activity, false);
        assertEquals(string(R.string.authentication_toast_pic_fail_1), lastToast());
        click(activity, R.id.btn_authentication);
        assertEquals(string(R.string.authentication_toast_tv), lastToast());

        click(activity, R.id.iv_authentication);
        photo(activity, true);
        // The three arrays are paired by index. The checks fail in order: empty name, empty
        // number, 15 digits where 16 are needed, and finally, with both valid, the missing
        // liveness.
        String[] names = {"", "Budi", "Budi", "Budi"};
        String[] numbers = {"1234567890123456", "", "123456789012345", "1234567890123456"};
        int[] toasts = {R.string.authentication_toast_name, R.string.authentication_toast_num,
                R.string.authentication_toast_num_error, R.string.authentication_toast_live};
        for (int i = 0; i < toasts.length; i++) {
            type(activity, R.id.et_authentication_name, names[i]);
            type(activity, R.id.et_authentication_num, numbers[i]);
            click(activity, R.id.btn_authentication);
            assertEquals(string(toasts[i]), lastToast());
        }
    }

    @Test
    public void idPhotoUploadedAgainLeavesReturnSteps() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        // returnSteps is set on both the server and in preferences, because both are asserted
        // after the update.
        account.returnSteps = "0,5,6";
        SPutils.put(app(), "returnSteps", "0,5,6");
        grant(Manifest.permission.CAMERA);
        // Mode 1 hides the identity form and shows only the update button, which still requires a
        // photo.
        AuthenticationActivity activity = open(AuthenticationActivity.class, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_auth).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_authentication_update).getVisibility());
        click(activity, R.id.btn_authentication_update);
        assertEquals(string(R.string.authentication_toast_tv), lastToast());

        click(activity, R.id.iv_authentication);
        photo(activity, true);
        click(activity, R.id.btn_authentication_update);
        // The ID photo resend drops step 5: "0,5,6" becomes "0,6".
        assertEquals("0,6", account.returnSteps);
        assertEquals("0,6", SPutils.get(app(), "returnSteps", ""));
        assertTrue(activity.isFinishing());
    }

    private static CityPickerActivity picker(Intent intent) {
        // Builds the picker from the given intent and idles, so the located city and the city list
        // are already in place.
        CityPickerActivity activity = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView list(Activity picker) {
        return ((IndexableLayout) picker.findViewById(R.id.indexableLayout)).getRecyclerView();
    }

    private static String chosen(Activity picker) {
        assertTrue(picker.isFinishing());
        // A choice finishes the picker with the chosen CityBean under the "city" extra.
        return ((CityBean) shadowOf(picker).getResultIntent().getSerializableExtra("city")).getName();
    }

    @Test
    public void formChecksInOrderThenSubmitStoresStatus3AndOpensContacts() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        // Status 2 puts the account at the personal info step.
        account.status = 2;
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location providers are on, so the residence row opens the picker instead of the settings
        // screen.
        locate(true, 0, 0);
        PersonalInfoActivity activity = open(PersonalInfoActivity.class, 0);
        click(activity, R.id.btn_pesesonal_submit);
        // With nothing filled in, the first check to fail is the birthday.
        assertEquals(string(R.string.p_info_toast_birthday), lastToast());
        click(activity, R.id.tv_pesesonal_birth_day);
        pickDate(1990, 4, 17);
        assertEquals("1990-05-17", text(activity, R.id.tv_pesesonal_birth_day));

        int[] rows = {R.id.tv_pesesonal_info_sex, R.id.tv_pesesonal_infoeducational, R.id.tv_pesesonal_marital, R.id.tv_pesesonal_birth};
        int[] toasts = {R.string.p_info_toast_sex, R.string.p_info_toast_educational, R.string.p_info_toast_marital, R.string.p_info_toast_birth};
        // Each round submits, expects the check for the next empty row, then fills that row with
        // the second option. This shows the order sex, education, marital status and birth.
        for (int i = 0; i < rows.length; i++) {
            click(activity, R.id.btn_pesesonal_submit);
            assertEquals(string(toasts[i]), lastToast());
            click(activity, rows[i]);
            pick(1);
        }

        click(activity, R.id.btn_pesesonal_submit);
        assertEquals(string(R.string.p_info_toast_residence), lastToast());
        click(activity, R.id.tv_pesesonal_residence);
        // Residence opens the picker for a result; the picker is built from that request and its
        // result is handed back by hand.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CityPickerActivity picker = picker(intent);
        // The header grid's city is the first of the server's list.
        GridView grid = list(picker).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_header_city_gridview);
        // Taps the first city in the header grid of the picker's first row.
        grid.performItemClick(grid, 0, 0);
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Jakarta", text(activity, R.id.tv_pesesonal_residence));

        click(activity, R.id.btn_pesesonal_submit);
        assertEquals(string(R.string.p_info_toast_address), lastToast());
        type(activity, R.id.et_pesesonal_address, "Jl. Merdeka 1");
        click(activity, R.id.btn_pesesonal_submit);
        assertEquals(string(R.string.p_info_toast_residence_time), lastToast());
        click(activity, R.id.tv_pesesonal_residence_time);
        // Fills the residence time, the last field checked before submit goes through.
        pick(3);

        click(activity, R.id.btn_pesesonal_submit);
        assertEquals(3, account.status);
        // The server received the city id that its list pairs with the chosen city.
        assertEquals("101", server.verifyRoutes.of(account).personal.get("liveCityId").getAsString());
        assertEquals(3, SPutils.get(app(), "status", 0));
        // Status 3 is stored in both places, and the contacts screen opens next.
        assertEquals(EmergencyContactActivity.class.getName(), next(activity));
    }

    @Test
    public void residenceWithALocationProviderOffOpensTheLocationSettings() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // No login here: with both providers off, tapping residence is expected to go to the
        // system location settings.
        locate(false, 0, 0);
        PersonalInfoActivity activity = open(PersonalInfoActivity.class, 0);
        click(activity, R.id.tv_pesesonal_residence);
        assertEquals(string(R.string.no_gps), lastToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void cityPickerLocatesTheDeviceAndReturnsTheLocatedOrTappedCity() throws Exception {
        loggedIn("0811", "pw");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // At these coordinates the picker's located row shows the city asserted below, and tapping
        // it returns that city.
        locate(true, -6.92, 107.60);
        CityPickerActivity activity = picker(new Intent());
        assertEquals("Bandung", text(activity, R.id.tv_city_dw));
        click(activity, R.id.tv_city_dw);
        assertEquals("Bandung", chosen(activity));

        activity = picker(new Intent());
        RecyclerView list = list(activity);
        // Only rows already laid out are searched, so the city must be among the visible children.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && "Balikpapan".equals(((TextView) row).getText().toString())) {
                row.performClick();
            }
        }
        assertEquals("Balikpapan", chosen(activity));
    }

    @Test
    public void unknownLocatedCityStaysAndNoPlaceOrNoProviderShowsLocationFailed() throws Exception {
        loggedIn("0811", "pw");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locate(true, -6.92, 107.60);
        CityPickerActivity activity = picker(new Intent());
        // A located name that the city list does not know shows map_fail1, and the picker stays
        // open.
        type(activity, R.id.tv_city_dw, "Atlantis");
        click(activity, R.id.tv_city_dw);
        assertEquals(string(R.string.map_fail1), lastToast());
        assertFalse(activity.isFinishing());

        // At 0,0 no city is located; with the providers off, the located row shows the same
        // map_fail text.
        locate(true, 0, 0);
        assertEquals(string(R.string.map_fail), text(picker(new Intent()), R.id.tv_city_dw));
        locate(false, 0, 0);
        assertEquals(string(R.string.map_fail), text(picker(new Intent()), R.id.tv_city_dw));
    }

    @Test
    public void contactsTypedOrPickedFromThePhoneAreSubmittedAndOpenTheBankCard() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        account.status = 3;
        grant(Manifest.permission.READ_CONTACTS);
        // Registered under the contacts authority, so the screen's query for the picked phone
        // reaches Contacts.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        EmergencyContactActivity activity = open(EmergencyContactActivity.class, 0);
        ViewGroup rows = activity.findViewById(R.id.ll_contacts);
        View family = rows.getChildAt(0);
        View other = rows.getChildAt(1);
        assertEquals("Family", text(family, R.id.tv_contact_title));
        click(activity, R.id.btn_contact_submit);
        // The relation is checked before the name and phone.
        assertEquals(string(R.string.verify_contact_toast_relation), lastToast());

        click(family, R.id.tv_contact_relation);
        pick(1);
        click(activity, R.id.btn_contact_submit);
        assertEquals(string(R.string.verify_contact_toast_name), lastToast());
        ((EditText) family.findViewById(R.id.et_contact_name)).setText("Siti");
        ((EditText) family.findViewById(R.id.et_contact_phone)).setText("081211112222");
        click(other, R.id.tv_contact_relation);
        pick(0);
        click(other, R.id.iv_contact_pick);
        // Picking from the phone returns a phones data URI. The screen queries it and fills the
        // name from the provider's row.
        Intent contacts = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(contacts, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
        assertEquals("Ani Wijaya", text(other, R.id.et_contact_name));

        click(activity, R.id.btn_contact_submit);
        assertEquals(4, account.status);
        // The family relation is sent as 52 for the option picked, and the second contact's phone
        // is the one from the provider.
        assertEquals(52, server.verifyRoutes.of(account).contacts.get(0).getAsJsonObject().get("relation").getAsInt());
        assertEquals("081298765432", server.verifyRoutes.of(account).contacts.get(1).getAsJsonObject().get("phone").getAsString());
        assertEquals(4, SPutils.get(app(), "status", 0));
        // Status 4 is stored in both places, and the bank card screen opens next.
        assertEquals(BankCardActivity.class.getName(), next(activity));
    }

    @Test
    public void bankCardChecksThenUploadsPhotoAndCardAndReturnsToBorrow() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        account.status = 4;
        grant(FB);
        grant(Manifest.permission.CAMERA);
        BankCardActivity activity = open(BankCardActivity.class, 0);
        click(activity, R.id.tv_bank_card_name);
        pick(1);
        // The bank is already chosen, so the checks go: numbers differ, too short, then the photo
        // missing.
        String[][] numbers = {{"1234567890", "1234567891"}, {"123", "123"}, {"1234567890", "1234567890"}};
        int[] toasts = {R.string.bank_card_toast_info_4, R.string.bank_card_toast_info_5, R.string.bank_card_pic};
        for (int i = 0; i < toasts.length; i++) {
            type(activity, R.id.et_bank_card_num1, numbers[i][0]);
            type(activity, R.id.et_bank_card_num2, numbers[i][1]);
            click(activity, R.id.btn_bank_card);
            assertEquals(string(toasts[i]), lastToast());
        }
        click(activity, R.id.iv_bank_pic);
        photo(activity, true);
        click(activity, R.id.btn_bank_card);
        // The photo and card reach the server; status 5 and the "borrow" flag 1 are stored, and
        // the screen closes.
        assertEquals(5, account.status);
        assertEquals("BRI", account.bankName);
        assertEquals("1234567890", account.bankNo);
        assertTrue(account.bankPic.contains("/pics/"));
        assertEquals(5, SPutils.get(app(), "status", 0));
        assertEquals(1, SPutils.get(app(), "borrow", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bankCardClosesWhenItsPermissionsAreDenied() {
        BankCardActivity activity = open(BankCardActivity.class, 0);
        // The screen asks for its permissions on open; the same request code is reused so the
        // answer is matched to that request.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Only the first permission is denied (0 is PERMISSION_GRANTED), and that is enough to
        // show qx_auth and close.
        activity.onRequestPermissionsResult(code, FB, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0, 0});
        assertEquals(string(R.string.qx_auth), lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bankCardPhotoUploadedAgainLeavesReturnSteps() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        account.returnSteps = "0,5,6";
        SPutils.put(app(), "returnSteps", "0,5,6");
        grant(FB);
        grant(Manifest.permission.CAMERA);
        BankCardActivity activity = open(BankCardActivity.class, 1);
        // Mode 1 hides the card form, so only the photo is sent.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bank_card).getVisibility());
        click(activity, R.id.iv_bank_pic);
        photo(activity, true);
        click(activity, R.id.btn_bank_card_update);
        // The bank photo resend drops step 6: "0,5,6" becomes "0,5".
        assertEquals("0,5", account.returnSteps);
        assertTrue(account.bankPic.contains("/pics/"));
        assertEquals("0,5", SPutils.get(app(), "returnSteps", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabShowsEachStepsStateAndOpensTheNextStepOrAPhotoAskedAgain() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        account.status = 3;
        account.returnSteps = "0,6";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_authentication);
        // The authentication tab's fragment is found by its tag once its radio button is clicked.
        View tab = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_AUTH").getView();
        // With status 3, step 2 is done, step 3 is next and step 4 is locked. returnSteps "0,6"
        // hides step 5 and shows step 6.
        assertEquals(string(R.string.verify_done), text(tab, R.id.stv_authentication_step2));
        assertEquals(string(R.string.verify_todo), text(tab, R.id.stv_authentication_step3));
        assertEquals(string(R.string.verify_locked), text(tab, R.id.stv_authentication_step4));
        assertEquals(View.GONE, tab.findViewById(R.id.stv_authentication_step5).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.stv_authentication_step6).getVisibility());

        // A locked step only shows the verify_first toast.
        click(tab, R.id.stv_authentication_step4);
        assertEquals(string(R.string.verify_first), lastToast());
        click(tab, R.id.stv_authentication_step3);
        assertEquals(EmergencyContactActivity.class.getName(), next(main));
        click(tab, R.id.stv_authentication_step6);
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(BankCardActivity.class.getName(), update.getComponent().getClassName());
        // Step 6 opens the bank card screen in mode 1, to resend only its photo.
        assertEquals(1, update.getIntExtra("type", 0));
    }
}

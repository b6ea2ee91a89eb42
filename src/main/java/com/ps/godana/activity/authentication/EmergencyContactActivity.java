package com.ps.godana.activity.authentication;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.bean.ContactBean;
import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.authentication.EmergencyContactContract;
import com.ps.godana.presenter.authentication.EmergencyContactPresenter;
import com.ps.godana.util.ButtonUtils;
import com.ps.godana.util.SPutils;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

/**
 * The emergency contacts the server asks for: a relation, a name and a phone each, typed or picked
 * from the phone's contacts (READ_CONTACTS). Success stores status 4 and opens the bank card step.
 */
public class EmergencyContactActivity extends BaseActivity implements EmergencyContactContract.View {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_READ_CONTACTS = 2;

    private EmergencyContactPresenter mPresenter;
    private List<ContactBean> contacts = new ArrayList<>();
    private final List<View> rows = new ArrayList<>();
    private TextView btnSubmit;
    /** The row a contact is being picked for. */
    private int pickRow;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, EmergencyContactActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    public boolean isUseButterKnife() {
        return false;
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new EmergencyContactPresenter(this, this);
    }

    @Override
    protected final void initViews() {
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.verify_contact_title));
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSubmit = findViewById(R.id.btn_contact_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected final void loadData() {
        mPresenter.getContactOption();
    }

    @Override
    public void getContactOptionSuccess(List<ContactBean> list) {
        contacts = list;
        LinearLayout llContacts = findViewById(R.id.ll_contacts);
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            final View row = LayoutInflater.from(this).inflate(R.layout.item_emergency_contact, llContacts, false);
            ((TextView) row.findViewById(R.id.tv_contact_title)).setText(list.get(i).getTitle());
            row.findViewById(R.id.tv_contact_relation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRelations(contacts.get(index), (TextView) v);
                }
            });
            row.findViewById(R.id.iv_contact_pick).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickRow = index;
                    pickContact();
                }
            });
            rows.add(row);
            llContacts.addView(row);
        }
    }

    private void openRelations(final ContactBean contact, final TextView textView) {
        final List<Option> relations = contact.getRelations();
        List<String> names = new ArrayList<>();
        for (Option relation : relations) {
            names.add(relation.getOptionName());
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                contact.setRelation(relations.get(options1).getId());
                textView.setText(relations.get(options1).getOptionName());
            }
        }).build();
        picker.setPicker(names);
        picker.show();
    }

    /** Opens the phone's contacts, once READ_CONTACTS is held. */
    private void pickContact() {
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_CONTACTS)) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PICK);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            } else {
                T.showShort(getString(R.string.qx_auth));
            }
        }
    }

    /** Fills the row's name and phone from the picked contact. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ((EditText) rows.get(pickRow).findViewById(R.id.et_contact_name)).setText(cursor.getString(0));
                ((EditText) rows.get(pickRow).findViewById(R.id.et_contact_phone)).setText(cursor.getString(1));
            }
            cursor.close();
        }
    }

    /** Checks each contact in order (relation, name, phone); the first gap shows its toast. */
    private void submit() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_contact_submit)) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            ContactBean contact = contacts.get(i);
            String name = ((EditText) rows.get(i).findViewById(R.id.et_contact_name)).getText().toString().trim();
            String phone = ((EditText) rows.get(i).findViewById(R.id.et_contact_phone)).getText().toString().trim();
            if (contact.getRelation() == 0) {
                T.showShort(getString(R.string.verify_contact_toast_relation));
                return;
            }
            if (TextUtils.isEmpty(name)) {
                T.showShort(getString(R.string.verify_contact_toast_name));
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                T.showShort(getString(R.string.verify_contact_toast_phone));
                return;
            }
            contact.setName(name);
            contact.setPhone(phone);
        }
        btnSubmit.setClickable(false);
        showMyProgressDialog(getString(R.string.loading));
        mPresenter.submit();
    }

    @Override
    public List<ContactBean> getContacts() {
        return contacts;
    }

    @Override
    public void submitSuccess(int result) {
        hiddenProgressDialog();
        if (result == 1) {
            T.showShort(getString(R.string.submit_success));
            finish();
            BankCardActivity.createActivity(this, 0);
            SPutils.put(this, "status", 4);
        } else {
            T.showShort(getString(R.string.submit_fail));
            btnSubmit.setClickable(true);
        }
    }

    @Override
    public void submitError(String msg) {
        btnSubmit.setClickable(true);
    }

    @Override
    public void noData() {
        btnSubmit.setClickable(true);
    }

    @Override
    public void getError(Throwable throwable) {
        btnSubmit.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }
}

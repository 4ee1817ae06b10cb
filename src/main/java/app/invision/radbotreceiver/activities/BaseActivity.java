package app.invision.radbotreceiver.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.invision.radbotreceiver.utils.LocaleHelper;

/**
 * Base of the app's screens: setting the content view sets up the screen's components, then its
 * listeners; screens share one loading dialog and plain toasts, in the app's chosen language.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public abstract void setupComponents();

    public abstract void setupListeners();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupComponents();
        setupListeners();
    }

    public void showLoadingDialog(String message) {
        dismissLoadingDialog();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Screens with a filter dialog show it here.
     */
    public void showFilterDialog() {
    }
}

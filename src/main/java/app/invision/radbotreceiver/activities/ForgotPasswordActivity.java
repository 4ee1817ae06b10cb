/*
 * Collects an email address and asks ProfileHandler to send a password reset for it. The reset
 * button trims the input and either marks the empty field with an error or shows a loading dialog
 * while the request runs. The callback dismisses the dialog and toasts either the server's reply
 * or the error message.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ProfileHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.reset)
    Button resetButton;

    @Override
    public void setupComponents() {
        ButterKnife.bind(this);

    }

    @Override
    public void setupListeners() {

    }

    @OnClick(R.id.back_nav)
    public void backNav() {
        finish();
    }

    @OnClick(R.id.reset)
    public void resetButtonClicked() {
        // Trimmed first, so input of only spaces counts as empty and is never sent.
        String emailText = email.getText().toString().trim();
        if(!emailText.equals("")) {
            sendResetRequest(emailText);
        }else{
            email.setError("please fill this field");
        }
    }

    public void sendResetRequest(String email) {
        showLoadingDialog(getString(R.string.request_reset));
        ProfileHandler.restPassword(email, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                dismissLoadingDialog();
                if(error == null){
                    // On success the response is cast to String and its text is shown as it
                    // stands.
                    showToast((String) response);
                }else{
                    showToast(error.getMessage());
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
    }
}

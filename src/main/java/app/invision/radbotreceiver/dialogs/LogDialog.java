/*
 * Frameless dialog fragment that shows one inflated layout over a transparent window and closes
 * when touched outside. newInstance sets empty arguments and the no-frame style, and
 * onCreateDialog removes the title, clears the background and applies an animation style.
 */
package app.invision.radbotreceiver.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;

public class LogDialog extends DialogFragment {
    public LogDialog() {
    }

    public static LogDialog newInstance() {
        LogDialog frag = new LogDialog();
        Bundle args = new Bundle();
        frag.setArguments(args);
        frag.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog is usable here because the dialog is built in onCreateDialog before
        // onCreateView runs.
        View view = inflater.inflate(R.layout.view_log_picture, container);
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title request comes before any content is set, as window features require.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }
}

/*
 * Shows a delete confirmation dialog built from a custom layout and reports the user's choice as a
 * number. Tapping delete_event passes 1 to the listener and tapping delete_schedule passes 2; each
 * first calls the listener and then dismisses. Cancel only dismisses, and the listener is not
 * called. The window gets the same transparent background and animation style as the
 * response-panel config dialog.
 */
package app.invision.radbotreceiver.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.invision.radbotreceiver.R;

public class ResponsePanelDialogUtils {
    public static void showDeleteConfirmationDialog(final Context context, final DeletionDialogListener listener) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null root is enough here because the builder takes the view through setView.
        View customDialog = inflater.inflate(R.layout.dialog_delete_response_panel, null);
        builder1.setView(customDialog);

        // Created before show so that its window can be styled first.
        final AlertDialog dialog = builder1.create();


        TextView deleteEvent = customDialog.findViewById(R.id.delete_event);
        TextView deleteSchedule = customDialog.findViewById(R.id.delete_schedule);
        TextView cancel = customDialog.findViewById(R.id.cancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        deleteEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still open.
                listener.onOptionSelected(1);
                dialog.dismiss();
            }
        });

        deleteSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onOptionSelected(2);
                dialog.dismiss();
            }
        });
        // Showing happens only after all three buttons are wired.
        dialog.show();
    }
}

/*
 * Runs a two-page configuration dialog for a robot's response panel around a ViewPager filled by
 * ResponsePanelConfigAdapter. The dialog passes its child fragment manager, robot ID and itself to
 * the adapter, so pages can call back into it through setDoneListener, movePagerToNextPage and
 * setPanel. Page changes swap the header controls: page 0 shows done and cancel, and page 1 shows
 * the title, cancel_1 and sometimes back. A non-null panel at creation puts the dialog in edit
 * mode, where it opens on page 1 with back hidden. robotID, isEdit and panel are saved to the
 * Bundle, with the panel as Gson JSON, and read back before the pager is built.
 */
package app.invision.radbotreceiver.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.ResponsePanelConfigAdapter;
import app.invision.radbotreceiver.models.ResponsePanel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

public class ResponsePanelConfigDialog extends DialogFragment {

    @BindView(R.id.configuration_pager)
    ViewPager pager;
    @BindView(R.id.done)
    TextView done;
    @BindView(R.id.config_title)
    TextView configTitle;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.cancel_1)
    TextView cancel_1;

    /**
     * Root view inflated in onCreateView; setupComponents binds the annotated fields against it.
     */
    View mView;

    /**
     * These three fields are the whole state saved in onSaveInstanceState and restored in
     * onCreateView.
     */
    int robotID;
    boolean isEdit = false;
    ResponsePanel panel;

    /**
     * isEdit is true only when a panel is passed. A null panel leaves it false, and the dialog then
     * opens on page 0.
     */
    public static ResponsePanelConfigDialog instantiateFragment(int robotID, ResponsePanel panel){
        ResponsePanelConfigDialog dialog = new ResponsePanelConfigDialog();
        dialog.robotID = robotID;
        if (panel == null){
            dialog.isEdit = false;
        }else {
            dialog.isEdit = true;
            dialog.panel = panel;
        }
        return dialog;
    }

    @Override
    public @Nullable
    View onCreateView(final LayoutInflater inflater,
                      @Nullable final ViewGroup container, final Bundle savedInstanceState) {

        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        mView = inflater.inflate(R.layout.dialog_response_panel_config,container,false);
        // A dialog the system recreates (after a rotation, say) gets its robot, flag and panel back.
        if (savedInstanceState != null){
            robotID = savedInstanceState.getInt("robotID");
            isEdit = savedInstanceState.getBoolean("isEdit");
            // A panel saved as null is written by Gson as "null", and that string reads back as
            // null.
            panel = new Gson().fromJson(savedInstanceState.getString("panel"), ResponsePanel.class);
        }
        // Runs after the restore so that the adapter gets the restored robotID and isEdit picks
        // the start page.
        setupComponents();

        return mView;
    }



    public void setupComponents(){
        // Must come first; until it runs, pager and the header TextViews are null.
        ButterKnife.bind(this,mView);

      // Passing this lets each page reach back into the dialog, for example to set the done
      // listener.
      ResponsePanelConfigAdapter adapter = new ResponsePanelConfigAdapter(getChildFragmentManager(),robotID,this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 change the header. Any other position leaves it as it
                // was.
                if (position == 0){
                    done.setVisibility(View.VISIBLE);
                    configTitle.setVisibility(View.GONE);
                    cancel.setVisibility(View.VISIBLE);
                    back.setVisibility(View.GONE);
                    cancel_1.setVisibility(View.GONE);
                }else if (position == 1){
                    done.setVisibility(View.GONE);
                    configTitle.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.GONE);
                    cancel_1.setVisibility(View.VISIBLE);
                    // In a new panel, back returns to page 0. In edit mode, page 0 is not offered
                    // again.
                    if (!isEdit){
                        back.setVisibility(View.VISIBLE);
                    }else {
                        // INVISIBLE rather than GONE keeps back's space, so the header layout does
                        // not shift.
                        back.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added before this call, so the jump to page 1 also switches the header
        // to its page-1 state.
        if (isEdit){
            pager.setCurrentItem(1);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("robotID", robotID);
        outState.putBoolean("isEdit", isEdit);
        // A null panel is stored as "null" and restored as null.
        outState.putString("panel", new Gson().toJson(panel));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background lets the layout draw its own shape; the style supplies
        // the open and close animation.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return dialog;
    }

    public void movePagerToNextPage(){
        // Smooth-scrolls to page 1. The schedule page calls this once the server accepts its
        // timings.
        pager.setCurrentItem(1,true);
    }

    /**
     * Both cancel buttons, one per header state, close the whole dialog.
     */
    @OnClick({R.id.cancel,R.id.cancel_1})
    public void onCancel(){
        dismiss();
    }

    @OnClick(R.id.back)
    public void onBack(){
        pager.setCurrentItem(0,true);
    }

    /**
     * done must already be bound, so this only works after onCreateView. Each call replaces the
     * earlier listener.
     */
    public void setDoneListener(final View.OnClickListener listener){
        done.setOnClickListener(listener);
    }

    public ResponsePanel getPanel() {
        return panel;
    }

    public void setPanel(ResponsePanel panel) {
        this.panel = panel;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Changes only the flag; the header and current page update on the next page selection.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}

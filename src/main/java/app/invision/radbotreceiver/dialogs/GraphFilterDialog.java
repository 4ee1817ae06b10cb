/*
 * Full-screen filter dialog that edits one DialogFilterSelection holding a from date, a to date, a
 * robot and a member. The factory stores the client id, the selection and the listener on the new
 * fragment. When the view is created, the date fields are filled from the selection and two
 * requests load that client's robots and members into spinners, each with a placeholder at
 * position 0 and the earlier choice selected again. Date fields are set through a date picker or
 * cleared, and spinners can be reset to the placeholder. Applying writes every field back into the
 * same selection object, notifies the listener and dismisses.
 */
package app.invision.radbotreceiver.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.MembersSpinnerAdapter;
import app.invision.radbotreceiver.adapters.RobotSpinnerAdapterPlain;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ProfileHandler;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.interfaces.FilterDialogSelectionListener;
import app.invision.radbotreceiver.models.DialogFilterSelection;
import app.invision.radbotreceiver.models.Member;
import app.invision.radbotreceiver.models.Robot;
import app.invision.radbotreceiver.models.RobotResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;

public class GraphFilterDialog extends DialogFragment {

    @BindView(R.id.to_time)
    TextView toTime;
    @BindView(R.id.from_time)
    TextView fromTime;

    @BindView(R.id.towers)
    Spinner tower;
    @BindView(R.id.users)
    Spinner users;
    View mView;
    String clientId = "";
    DialogFilterSelection dialogFilterSelection;
    FilterDialogSelectionListener filterDialogSelectionListener;

    /**
     * Stores the three values straight in fields of the new instance; setUpComponents dereferences
     * dialogFilterSelection and onApplyFilters calls the listener, so neither may be null when the
     * dialog is shown.
     */
    public static GraphFilterDialog instantiateGraphFilterDialog(String clientID, DialogFilterSelection dialogFilterSelection, FilterDialogSelectionListener listener) {
        GraphFilterDialog graphFilterDialog = new GraphFilterDialog();
        graphFilterDialog.clientId = clientID;
        graphFilterDialog.dialogFilterSelection = dialogFilterSelection;
        graphFilterDialog.filterDialogSelectionListener = listener;
        return graphFilterDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_graph_filter, container, false);
        setUpComponents();
        return mView;
    }

    public void setUpComponents() {
        // Binding must come first because every line after it uses the bound views; the two
        // fetches are asynchronous and fill their spinners whenever each reply arrives, in either
        // order.
        ButterKnife.bind(this, mView);
        toTime.setText(dialogFilterSelection.getToTime());
        fromTime.setText(dialogFilterSelection.getFromTime());
        fetchTowers();
        fetchMembers();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The transparent window background lets the layout draw its own shape, and the animation
        // style is put on the window attributes before the dialog appears.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the full-screen size set afterwards replaces the size
        // the window was given, and the background is applied again with it.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @OnClick(R.id.close_dialog)
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.to_time)
    public void onToTime() {
        showDatePickerDialog(toTime);
    }

    @OnClick(R.id.from_time)
    public void fromTime() {
        showDatePickerDialog(fromTime);
    }

    @OnClick(R.id.apply_filters)
    public void onApplyFilters() {
        // Dates are copied exactly as displayed, so a cleared field stores an empty string and a
        // picked one stores the picker's year/month/day text.
        dialogFilterSelection.setFromTime(fromTime.getText().toString());
        dialogFilterSelection.setToTime(toTime.getText().toString());
        // Position 0 is the placeholder added by the fetches, so only positions above 0 count as a
        // choice; with [placeholder, A, B] and B chosen, position 2 stores B, while position 0
        // stores null.
        if (tower.getSelectedItemPosition()>0) {
            Robot robot = (Robot) tower.getSelectedItem();
            dialogFilterSelection.setRobot(robot);
        }else {
            dialogFilterSelection.setRobot(null);
        }
        if (users.getSelectedItemPosition()>0) {
            Member member = (Member) users.getSelectedItem();
            dialogFilterSelection.setMember(member);
        }else {
            dialogFilterSelection.setMember(null);
        }

        // The selection given to the factory is changed in place and passed back as the same
        // object.
        filterDialogSelectionListener.onFiltersSelected(dialogFilterSelection);
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the listener reference the factory stored once the fragment is destroyed.
        filterDialogSelectionListener=null;
    }

    public void showDatePickerDialog(TextView textView) {
        // The picker writes into whichever TextView it was opened for, so one method serves both
        // date fields.
        DatePickerDialog datePickerDialog = new DatePickerDialog();
        datePickerDialog.setTitle("Select Date");
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Month is 0 based so add 1
                String date = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                // Parts are joined without zero padding, so monthOfYear 2 and dayOfMonth 5 give a
                // text ending in /3/5.
                textView.setText(date);
            }
        });
        // This picker's show takes the support fragment manager, hence
        // getActivity().getSupportFragmentManager().
        datePickerDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    @OnClick(R.id.remove_from)
    public void removeFrom() {
        // An emptied date field reaches the selection as an empty string on apply.
        fromTime.setText("");
    }

    @OnClick(R.id.remove_to)
    public void removeTo() {
        toTime.setText("");
    }

    @OnClick(R.id.clear_users)
    public void onClearUser() {
        // Resetting to the placeholder makes onApplyFilters store a null member.
        users.setSelection(0);
    }

    @OnClick(R.id.clear_towers)
    public void onClearTower() {
        // Resetting to the placeholder makes onApplyFilters store a null robot.
        tower.setSelection(0);
    }

    public void fetchTowers() {
        RobotHandler.getRobotsViaClient(clientId, new ApiHandlerListener<RobotResponse>() {
            @Override
            public void onApiResponse(RobotResponse data, Error error) {
                // A reply that comes after the dialog is dismissed has no screen to fill.
                if (getActivity() == null) {
                    return;
                }
                if (error == null) {
                    // The reply's own list gets a named placeholder robot at index 0, which shifts
                    // the real robots to positions 1 and up.
                    ArrayList<Robot> robots = data.getRobots();
                    Robot robot = new Robot();
                    robot.setName("Select Tower");
                    robots.add(0, robot);
                    RobotSpinnerAdapterPlain robotSpinnerAdapter = new RobotSpinnerAdapterPlain(getActivity(), R.layout.item_simple_spinner, robots);
                    tower.setAdapter(robotSpinnerAdapter);
                    // Reselection must follow setAdapter, because the positions it picks refer to
                    // this adapter's list.
                    makePreviousTowerSelection(robots);
                } else {
                    // On error only a debug log records the message and the tower spinner is left
                    // unfilled.
                    Log.d("Robot Error", "Error " + error.getMessage());
                }
            }
        });
    }

    public void fetchMembers() {
        ProfileHandler.getMembersViaClientID(clientId, new ApiHandlerListener<ArrayList<Member>>() {
            @Override
            public void onApiResponse(ArrayList<Member> data, Error error) {
                if (getActivity() == null) {
                    return;
                }
                if (error == null) {
                    Member member = new Member();
                    member.setMemberName("Select User");
                    // The same placeholder rule as for robots applies: real members start at
                    // position 1.
                    data.add(0, member);
                    MembersSpinnerAdapter memberSpinnerAdapter = new MembersSpinnerAdapter(getActivity(), R.layout.item_simple_spinner, data);
                    users.setAdapter(memberSpinnerAdapter);
                    makePreviousMemberSelection(data);

                } else {
                    // On error the members spinner is left unfilled and only the log records it.
                    Log.d("Members Error", "" + error.getMessage());
                }
            }
        });

    }

    /**
     * Picks the first robot whose id equals the earlier choice's id; with no earlier choice or no
     * match, the spinner stays where the adapter put it.
     */
    public void makePreviousTowerSelection(ArrayList<Robot> robots){
        Robot prevRobot = dialogFilterSelection.getRobot();
        if (prevRobot==null){
            return;
        }
        for (int i=0;i<robots.size();i++){
            if (robots.get(i).getId()==prevRobot.getId()){
                tower.setSelection(i);
                break;
            }
        }

    }

    /**
     * Same lookup as for robots, matching members by id and stopping at the first hit.
     */
    public void makePreviousMemberSelection(ArrayList<Member> members){
        Member prevMember = dialogFilterSelection.getMember();
        if (prevMember==null){
            return;
        }
        for (int i=0;i<members.size();i++){
            if (members.get(i).getId()==prevMember.getId()){
                users.setSelection(i);
                break;
            }
        }

    }
}

/*
 * Checks the call analytics screen. Its five charts fill on open, the filter dialog changes the
 * query each chart request sends, and closing the dialog before its lists arrive leaves the screen
 * running. points reads a chart's entry count and treats no data as zero, so await can poll before
 * loading ends. The dialog is found by its "filter dialog" tag, and its tower and user spinners
 * are filled from the server.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.R;

import com.github.mikephil.charting.charts.Chart;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D7: the five call charts of the client, filtered by the dialog. */
@RunWith(RobolectricTestRunner.class)
public class CallAnalyticsActivityTest {
    @Rule public CallsFleet fleet = new CallsFleet();

    /**
     * Returns 0 while the chart has no data yet, rather than failing on a null.
     */
    private int points(CallAnalyticsActivity screen, int chart) {
        Chart<?> view = screen.findViewById(chart);
        return view.getData() == null ? 0 : view.getData().getEntryCount();
    }

    @Test
    public void chartsFollowTheChosenFilters() {
        fleet.signIn();
        CallAnalyticsActivity screen = Robolectric.buildActivity(CallAnalyticsActivity.class).setup().get();
        await(() -> points(screen, R.id.peak_time) == 2 && points(screen, R.id.missed_vs_attended) == 2
                && points(screen, R.id.total_calls) == 2 && points(screen, R.id.user_call_attending) == 2
                && points(screen, R.id.total_call_duration) == 2);
        // Without a filter, every filter parameter is still sent, each with an empty value.
        assertEquals("clientId=7&fromTime=&toTime=&robotid=&userid=", fleet.server.last("/api/Analytics/gettotalcalls").query);

        screen.findViewById(R.id.open_filter).performClick();
        // Idling the main looper runs the fragment transaction, so the dialog's view exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("filter dialog");
        Spinner towers = filter.getView().findViewById(R.id.towers);
        // Waits until both spinners hold more than one entry, which is after the server's lists
        // have been added.
        await(() -> towers.getCount() > 1 && ((Spinner) filter.getView().findViewById(R.id.users)).getCount() > 1);
        // Position 1 shows up later as robotid=101 in the chart queries.
        towers.setSelection(1);
        filter.getView().findViewById(R.id.from_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date picker is the second fragment in the manager, after the filter dialog.
        DatePickerDialog picker = (DatePickerDialog) screen.getSupportFragmentManager().getFragments().get(1);
        // onDateSet takes a zero-based month, so the month argument 10 appears as 11 in the
        // from_time field.
        picker.getOnDateSetListener().onDateSet(picker, 2026, 10, 5);
        assertEquals("2026/11/5", ((TextView) filter.getView().findViewById(R.id.from_time)).getText().toString());
        filter.getView().findViewById(R.id.apply_filters).performClick();
        await(() -> fleet.server.last("/api/Analytics/getpeaktime").query.contains("robotid=101"));
        // The slashes in the chosen date are URL-encoded as %2F, and toTime and userid stay empty
        // because they were not set.
        assertEquals("clientId=7&fromTime=2026%2F11%2F5&toTime=&robotid=101&userid=", fleet.server.last("/api/Analytics/getpeaktime").query);
    }

    @Test
    public void theFilterDialogClosedBeforeItsListsArriveLeavesTheScreenRunning() {
        fleet.signIn();
        CallAnalyticsActivity screen = Robolectric.buildActivity(CallAnalyticsActivity.class).setup().get();
        // No looper task runs between opening and closing, so the dialog's lists come after it.
        screen.showFilterDialog();
        // executePendingTransactions shows the dialog without idling the looper, so no queued
        // network reply runs before the close.
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment filter = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("filter dialog");
        filter.getView().findViewById(R.id.close_dialog).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        // Waits for the members request the dialog started. settle then delivers its reply after
        // the dialog has gone, and the assertion checks that no dialog came back.
        fleet.request("/api/client/GetMembers");
        fleet.settle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("filter dialog"));
    }
}

package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of call logs under "data" with the total under "count", like the other paged replies. A
 * missing "data" leaves the list null.
 */
public class CallLogsdata {

    @Expose
    @SerializedName("data")
    ArrayList<CallLog> callLogs;

    @Expose
    @SerializedName("count")
    int count;

    public ArrayList<CallLog> getCallLogs() {
        return callLogs;
    }

    public int getCount() {
        return count;
    }
}

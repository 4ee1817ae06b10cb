/*
 * Shows a tower's call-priority lists as one flat list of section headers and user rows, lets user
 * rows be dragged, and sends the new order of the section where a drag ended to the server.
 * setPriorityData fills the shared guards list, and onItemMove reorders that list as each move is
 * reported. onItemDragCompleted then calls detectChange, which finds the section holding the drop
 * index and passes that section's users to updatePriorityList. When an update fails, the context,
 * which must be a PriorityActivity, shows the error and fetches the priorities again.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.RecyclerTouchHelpers.ItemTouchHelperAdapter;
import app.invision.radbotreceiver.activities.PriorityActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.PriorityManagement;
import app.invision.radbotreceiver.models.CallPriorityData;
import app.invision.radbotreceiver.models.CallPriorityUpdateModel;
import app.invision.radbotreceiver.models.Guard;
import app.invision.radbotreceiver.models.PriorityResponse;
import app.invision.radbotreceiver.viewholders.ItemHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public class PriorityListAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    /**
     * Headers (type 0) and users (type 1) in display order; adapter positions index straight into
     * this list, so every reorder must keep it and the view in step.
     */
    ArrayList<Guard> guards = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    /**
     * Sent as the robot id of every priority update.
     */
    int towerID;

    public PriorityListAdapter(Context context, int towerID)
    {
        this.context = context;
        this.towerID = towerID;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_priority,parent,false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Guard guard = guards.get(position);

        // Both branches set the visibility of both the title and the card, because a holder last
        // used for a header may be reused for a user row and the reverse.
        if(guard.getType() == 0)
        {
           ItemHolder itemHolder = (ItemHolder)holder;
           itemHolder.title.setText(guard.getHeaderName()+"");
           itemHolder.cardView.setVisibility(View.GONE);
           itemHolder.title.setVisibility(View.VISIBLE);
           itemHolder.setType(guard.getType());

        }
        else
        {
            ItemHolder itemHolder = (ItemHolder)holder;
            itemHolder.userText.setText(guard.getMemberName()+"");
            itemHolder.cardView.setVisibility(View.VISIBLE);
            itemHolder.title.setVisibility(View.GONE);
            itemHolder.setType(guard.getType());
        }


    }


    /**
     * Every row reports view type 1, so headers and users share the item_priority layout and one
     * holder pool; the row kind is applied at bind time instead.
     */
    @Override
    public int getItemViewType(int position) {
        Guard guard = guards.get(position);
        return 1;
    }

    @Override
    public int getItemCount() {
        return guards.size();
    }

    /**
     * The new rows replace any rows already in the list, so a reload shows the server's order once.
     * Sections come in the order Users, High, Medium, Low, each header followed by its users.
     */
    public void setPriorityData(PriorityResponse data)
    {
        guards.clear();

        Guard alluserHeader = makeGuardHeader("Users");
        Guard highHeader = makeGuardHeader("High");
        Guard mediumHeader = makeGuardHeader("Medium");
        Guard lowHeader = makeGuardHeader("Low");

        addGuards(alluserHeader,data.getUsers());
        addGuards(highHeader,data.getHighPriorityUsers());
        addGuards(mediumHeader,data.getMediumPriorityUsers());
        addGuards(lowHeader,data.getLowPriorityUsers());

        notifyDataSetChanged();

    }

    /**
     * Each header is added before its users, so a section is its header plus every row up to the
     * next header.
     */
    public void addGuards(Guard header,ArrayList<Guard> data)
    {
        guards.add(header);
        guards.addAll(data);
    }

    /**
     * Header rows are Guards with type 0 and only a header name set.
     */
    public Guard makeGuardHeader(String header)
    {
        Guard guard = new Guard();
        guard.setType(0);
        guard.setHeaderName(header);
        return guard;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // A drop at position 0 is refused unless the drag started there; after setPriorityData
        // that slot holds the Users header, so no user can move above it.
        if(fromPosition > 0)
        {
            if(toPosition == 0) return  false;
        }


        Guard guard = guards.get(fromPosition);
        // Headers cannot be dragged; only user rows move.
        if(guard.getType() == 0)
        {
            return false;
        }

        Log.d("on Item move","from:"+fromPosition+" to:"+toPosition);

        // Adjacent swaps move the dragged row and shift the rows between by one; e.g. from 2 to 5
        // swaps (2,3), (3,4), (4,5), so the row ends at 5 and rows 3 to 5 move up to 2 to 4. A
        // header can be among the shifted rows, so a user can cross into another section.
        if(fromPosition < toPosition)
        {
            for(int i = fromPosition;i < toPosition;i++)
            {
                Collections.swap(guards, i, i + 1);
            }
        }
        else
        {
            for(int i = fromPosition;i > toPosition;i--)
            {
                Collections.swap(guards, i, i - 1);
            }
        }

        // The move is reported as a single item move, matching the swaps above, rather than as a
        // full refresh.
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * toIndex is the position where the dragged row came to rest.
     */
    @Override
    public void onItemDragCompleted(int toIndex) {
        detectChange(toIndex);
    }

    public void detectChange(int toIndex)
    {
        ArrayList<Guard> newList = new ArrayList<>();
        String key = "";
        LinkedHashMap<String,Integer> map = new LinkedHashMap<>();

        // Each header's current index is recorded under its name; LinkedHashMap keeps list order,
        // which the scan below relies on.
        for(Guard guard: guards)
        {
            if(guard.getType() == 0)
            {
                map.put(guard.getHeaderName(),guards.indexOf(guard));
            }
        }

        // The last header above toIndex owns the drop; e.g. with headers at 0, 3, 6 and 9 and
        // toIndex 7, Users, High and Medium pass and Low stops the loop, so key is "Medium".
        for (String name: map.keySet()){

            if(map.get(name) < toIndex)
            {
                key = name;
            }
            else
            {
                break;
            }

        }


        Log.d("Changed Key",key+"");

        // Collects the user rows after that header up to the next header, in their new order.
        for(int i = 0;i < guards.size();i++)
        {
            Guard guard = guards.get(i);
            if(i > map.get(key))
            {
                if(guard.getType() == 1)
                {
                    Log.d("guard name",": "+guard.getMemberName());
                    newList.add(guard);
                }
                else
                {
                    break;
                }
            }
        }


        // The priority is the header name in upper case, e.g. "High" becomes "HIGH"; the "Users"
        // section is the server's "USER" list.
        updatePriorityList(newList,key.equals("Users") ? "USER" : key.toUpperCase(),towerID);
    }

    /**
     * Positions are 0-based within the section. A failed call is shown, and the list is fetched
     * again so the local order goes back to the server's.
     */
    public void updatePriorityList(ArrayList<Guard> users,String priority,int robotId) {

        ArrayList<CallPriorityData> list = new ArrayList<>();
        CallPriorityUpdateModel model = new CallPriorityUpdateModel();
        model.setRobotId(robotId);
        model.setPriority(priority);

        // Each user's index in the given list becomes its position, so the request carries the
        // full section order, not only the moved user.
        for(int i = 0;i < users.size();i++)
        {
            Guard guard = users.get(i);
            CallPriorityData data = new CallPriorityData();
            data.setPosition(i);
            data.setUserId(guard.getId());
            list.add(data);
        }
        model.setData(list);

        // Only the error path acts; on success the list already shows the new order.
        PriorityManagement.updatePriorityList(model, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                if(error != null)
                {
                    Log.d("priority ","Failed");
                    // The server kept its order, so the user is told and the list is loaded again.
                    ((PriorityActivity) context).showToast(error.getMessage());
                    ((PriorityActivity) context).fetchPriorities();
                }

            }
        });
    }


}

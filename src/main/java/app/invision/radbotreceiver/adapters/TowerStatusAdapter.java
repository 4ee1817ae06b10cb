/*
 * Binds a list of Robot objects to status cards in a RecyclerView, drawing each card's header
 * colour, nick, temperature, charge, running icon, pin icon and an expandable detection image from
 * that robot's fields. The list is shared, mutable state. Click handlers change a robot's flags
 * (expanded, human detection, pinned), re-sort the list with PinToTopComparator and call
 * notifyDataSetChanged, so every card is bound again from those flags. setRobots supplies the
 * list, and notifyHumanDetection flags a robot so its detection button appears. Tapping that
 * button expands only that card and fetches the image through RobotHandler.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.InitiateIntercomActivity;
import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.Robot;
import app.invision.radbotreceiver.models.RobotImage;
import app.invision.radbotreceiver.utils.PinToTopComparator;
import app.invision.radbotreceiver.viewholders.TowerStatusViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class TowerStatusAdapter extends RecyclerView.Adapter<TowerStatusViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 until setRobots runs; after that it is the caller's own
     * list, sorted in place.
     */
    ArrayList<Robot> robots = new ArrayList<>();

    public TowerStatusAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public TowerStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.status_card, parent, false);
        return new TowerStatusViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TowerStatusViewHolder holder, int position) {
        Robot robot = robots.get(position);
        // Only these four exact, case-sensitive type strings change the header; any other type
        // leaves the header background as it is.
        if (robot.getRobotType().equals("Wally")) {
            holder.rlHeader.setBackground(context.getDrawable(R.drawable.gradientcolorwally));
        } else if (robot.getRobotType().equals("Wally 180")) {
            holder.rlHeader.setBackground(context.getDrawable(R.drawable.gradientcolorwally180));
        } else if (robot.getRobotType().equals("Wally 1.5")) {
            holder.rlHeader.setBackground(context.getDrawable(R.drawable.gradientcolorwally15));
        } else if (robot.getRobotType().equals("ROSA")) {
            holder.rlHeader.setBackground(context.getDrawable(R.drawable.gradientcolorrosa));
        }
        holder.title.setText(robot.getRobotNick());
        // The cast drops any fraction rather than rounding, e.g. 36.8 is shown as "36°C"; the
        // charge below is truncated the same way and also drives the battery graphic.
        int temperature = (int) robot.getTemperature();
        holder.temperature.setText(temperature + "\u00B0C");
        int charge = (int) robot.getCharge();
        holder.batteryPercentage.setText(charge + "%");
        holder.batteryView.setmLevel(charge);


        holder.detectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //fetch the detection image by its ID
                robot.setHumanDetection(false);
                // The detection flag is cleared first, so the redraw done by setExpanded hides the
                // button while the fetch runs; expanding this card also collapses any other
                // expanded card.
                setExpanded(robot.getId(), true);
                // The image arrives asynchronously. On success its string is stored and the list
                // redrawn, so the expanded card can load it. On failure the flag is set again and
                // the card collapsed, so the button shows again for another try.
                RobotHandler.getDetectionImage(robot.getImageId(), new ApiHandlerListener<RobotImage>() {
                    @Override
                    public void onApiResponse(RobotImage robotImage, Error error) {
                        if (error == null) {
                            robot.setImageString(robotImage.getImage());
                            Log.d("img Link", robot.getImageString());
                            // The redraw binds this card again while it is expanded, which hands
                            // the stored string to holder.setImage.
                            notifyDataSetChanged();
                        } else {
                            robot.setHumanDetection(true);
                            setExpanded(robot.getId(), false);
                        }
                    }
                });
            }
        });

        holder.detectionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort only reorders the list; the redraw that shows the new order comes from
                // setExpanded. The bitmap is cleared on this holder directly.
                Collections.sort(robots, new PinToTopComparator());
                setExpanded(robot.getId(), false);
                holder.detectionImage.setImageBitmap(null);

            }
        });
        // Expansion is read from the Robot and not the holder, so a recycled holder always follows
        // its current robot.
        if (robot.isExpanded()) {
            holder.imageLayout.expand();
            holder.setImage(context, robot.getImageString());
        } else {
            holder.imageLayout.collapse();
        }
        Log.d("Robot Status",robot.getStatus());
        // Any status other than exactly "off" shows the running icon.
        if(robot.getStatus().equals("off")){
            holder.runningStatus.setImageResource(R.drawable.off);
        }else{
            holder.runningStatus.setImageResource(R.drawable.running);
        }
        if (!robot.isPintoTop()) {
            holder.pinToTop.setRotationX(0);
        } else {
            holder.pinToTop.setRotationX(180);
        }
        if (robot.isHumanDetection()) {
            holder.detectionView.setVisibility(View.VISIBLE);
        } else {
            holder.detectionView.setVisibility(View.GONE);
        }
        //toggle pin to top and re-sort
        holder.pinToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local flag is flipped at once and RobotHandler.PinToTop is told the new
                // value; no result is checked here before the list is re-sorted and redrawn.
                if (robot.isPintoTop()) {
                    robot.setPintoTop(false);
                    RobotHandler.PinToTop(robot.getId(), false);
                } else {
                    robot.setPintoTop(true);
                    RobotHandler.PinToTop(robot.getId(), true);
                }
                Collections.sort(robots, new PinToTopComparator());
                notifyDataSetChanged();
            }
        });
        // The cast requires the adapter's context to be a TowerStatusActivity; any other context
        // throws ClassCastException on a card tap.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("item Clicked", "clicked");
                ((TowerStatusActivity) context).openDetailsFragment(robot.getName(), robot.getRobotNick(), robot.getId(), robot.getRobotTypeID(), robot.isWifiMode());
            }
        });

        holder.intercom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("interCom", "clicked");
                // The intercom screen gets only the robot's name, under the extra key "name".
                Intent intent = new Intent(context, InitiateIntercomActivity.class);
                intent.putExtra("name", robot.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return robots.size();
    }

    /**
     * The list is kept by reference and sorted in place, so the caller's list is reordered too.
     */
    public void setRobots(ArrayList<Robot> robots) {
        this.robots = robots;
        Collections.sort(robots, new PinToTopComparator());
        notifyDataSetChanged();

    }

    /**
     * Acts on the first robot with this id. A robot already flagged is left alone, with no new
     * image id, sort or redraw, so repeated events keep the first image id. An unknown id changes
     * nothing.
     */
    public void notifyHumanDetection(int robotId, int imageId) {
        for (Robot robot : robots) {
            if (robot.getId() == robotId) {
                if (!robot.isHumanDetection()) {
                    robot.setHumanDetection(true);
                    robot.setImageId(imageId);
                    Collections.sort(robots, new PinToTopComparator());
                    notifyDataSetChanged();
                }
                break;
            }
        }
    }


    /**
     * With true, the target is expanded and every other card collapsed, so at most one stays open;
     * e.g. with ids 1, 2, 3 and 2 open, setExpanded(3, true) leaves only 3 open. With false, only
     * the first match is collapsed. The list is redrawn even when no id matches.
     */
    public void setExpanded(int robotId, boolean status) {
        for (Robot robot : robots) {
            if (status == true) {
                if (robot.getId() == robotId) {
                    robot.setExpanded(true);
                } else {
                    if (robot.isExpanded()) {
                        robot.setExpanded(false);
                    }
                }
            } else {
                if (robot.getId() == robotId) {
                    robot.setExpanded(false);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
}

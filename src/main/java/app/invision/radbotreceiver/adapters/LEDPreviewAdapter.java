/*
 * RecyclerView adapter that previews LED displays, one row per LEDModel. Until setLedModels
 * supplies a list it shows four placeholder rows, labelled Front, Back, Left and Right and
 * switched off. setLedModels and setScrollData only store state and ask for a full rebind.
 * onBindViewHolder then pushes each model's text, highlight, flash, on/off and brightness into
 * LEDPreviewHolder. It applies the adapter-wide scroll setting to the row before any per-model
 * scroll.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.models.LEDModel;
import app.invision.radbotreceiver.viewholders.LEDPreviewHolder;

import java.util.ArrayList;

public class LEDPreviewAdapter extends RecyclerView.Adapter<LEDPreviewHolder> {
    Context context;
    LayoutInflater inflater;
    ArrayList<LEDModel> ledModels;
    boolean scroll = false;
    int speed;

    public LEDPreviewAdapter(Context context) {
        this.context = context;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public LEDPreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_led_preview,parent,false);
        return new LEDPreviewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(LEDPreviewHolder holder, int position) {
       if(ledModels!=null) {
           LEDModel model = ledModels.get(position);

           String camPosition = model.getCamera();
           // Capitalises only the first letter, so "FRONT" or "front" shows as "Front"; the camera
           // string needs at least one character.
           holder.direction.setText(camPosition.substring(0, 1).toUpperCase() + camPosition.substring(1).toLowerCase());
           // The same trimmed text goes to both ledView and ledView1.
           holder.ledView.setText(model.getDisplayText().trim());
           holder.ledView1.setText(model.getDisplayText().trim());
           holder.isHighlighted(model.isHighlighted(), model.isInverted());
           holder.animateView(model.isFlash());
           holder.setOnOF(model.isSwitchOn());
           holder.setBrightness(model.getBrightness());

           // Every row first gets the scroll state from setScrollData; a model with its own scroll
           // flag then calls scrollAnimation again with its own speed and scrolling on.
           holder.scrollAnimation(speed, scroll);
           if (model.isScrollString()) {
               holder.scrollAnimation(model.getScrollSpeed(), true);
           }
       }else{
           // Placeholder labels cover positions 0 to 3, matching the count of 4 that getItemCount
           // returns while ledModels is null.
           if(position==0){
               holder.direction.setText("Front");
           }else if(position==1){
               holder.direction.setText("Back");
           }else if(position==2){
               holder.direction.setText("Left");
           }else if(position==3){
               holder.direction.setText("Right");
           }
            holder.setOnOF(false);
       }
    }

    @Override
    public int getItemCount() {
        // Four rows while no list is set, so the placeholders appear before data arrives.
        if(ledModels!=null)
            return ledModels.size();
        else
            return 4;
    }
    public void setLedModels(ArrayList<LEDModel> ledModels){
        this.ledModels=ledModels;
        notifyDataSetChanged();
    }
    /**
     * Applies to every row on the next bind, which notifyDataSetChanged triggers at once.
     */
    public void setScrollData(boolean shouldScroll,int speed ){
        this.scroll=shouldScroll;
        this.speed=speed;
        notifyDataSetChanged();
    }
}

/*
 * Shows clients with ID, name, email and an image loaded through Glide. Tapping the proceed text
 * hands the client's id, image and name to SelectClientActivity.setClient. Tapping anywhere else
 * on the row opens the edit dialog: on success the returned client replaces the row's entry, and
 * on error a toast is shown. The context passed in must be a SelectClientActivity.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.SelectClientActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.models.Client;
import app.invision.radbotreceiver.utils.DialogUtils;
import app.invision.radbotreceiver.viewholders.ClientHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ClientAdapter extends RecyclerView.Adapter<ClientHolder> {

    Context context;
    LayoutInflater inflater;
    ArrayList<Client> clients = new ArrayList<>();

    SelectClientActivity activity;

    public ClientAdapter(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The cast throws ClassCastException if the adapter is built from any other context.
        this.activity = (SelectClientActivity)context;

    }

    @NonNull
    @Override
    public ClientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_client,null,false);

        return new ClientHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientHolder holder, int position) {

        Client client = clients.get(position);


        holder.idText.setText("ID : "+client.getId());
        holder.nameText.setText(client.getName());
        holder.emailText.setText(client.getEmail());

        String image = client.getImage();

        // The placeholder is shown while the image loads and again if loading fails. These options
        // are applied only in the URL branch below.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.placeholder);
        requestOptions.error((R.drawable.placeholder));

        holder.proceedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setClient(client.getId(),client.getImage(),client.getName());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog reports back through onApiResponse. A null error means the object is
                // the updated Client.
                DialogUtils.showEditClientDialog(context, client, new ApiHandlerListener() {
                    @Override
                    public void onApiResponse(Object object, Error error) {

                        if(error==null)
                        {
                            Client updatedClient = (Client) object;
                            // The position captured at bind time picks which entry is replaced;
                            // the whole list is then rebound.
                            clients.set(position,updatedClient);
                            notifyDataSetChanged();
                        }
                        else
                        {
                            Toast.makeText(context,"Client update Failed",Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });

        // A null or empty image string loads the placeholder drawable directly. Every branch
        // starts a fresh load into holder.image, so a recycled row does not keep another client's
        // picture.
        if(image!=null) {
            if (!image.equals("")) {
                // The placeholder and error options are set as the request manager's defaults
                // before the URL load.
                Glide.with(context).setDefaultRequestOptions(requestOptions)
                        .load(image)
                        .into(holder.image);
            } else {
                Glide.with(context).load(R.drawable.placeholder).into(holder.image);

            }
        }
        else
        {
            Glide.with(context).load(R.drawable.placeholder).into(holder.image);
        }


    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public void setClients(ArrayList<Client> clients)
    {
        // Stores the caller's list itself; edits made through the dialog are written into that
        // same list.
        this.clients = clients;
        notifyDataSetChanged();
    }
}

/*
 * Shows a paged list of camera events for one tower, with pull-to-refresh and loading more on
 * scroll. fetchCameraEvents sends towerId, pageNumber and PAGE_SIZE to
 * RobotHandler.getCameraEvent; page 1 replaces the adapter contents, later pages go through
 * updateCameraEvents, and each answer's count is kept as totalResponseCount. The scroll listener
 * compares the adapter's item count with that total to set isLastPage, and refresh resets
 * pageNumber and isLastPage before fetching again. The view is inflated anew on every
 * onCreateView, and each time a new adapter is built and page 1 fetched.
 */
package app.invision.radbotreceiver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.BaseActivity;
import app.invision.radbotreceiver.adapters.LogsAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.CameraEvents;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CameraNotificationFragment extends BaseFragment {

    @BindView(R.id.logs_recycler)
    RecyclerView logsRecycler;
    LinearLayoutManager manager;
    LogsAdapter adapter;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    View mRootView;
    /**
     * Set in setupComponents by a cast, so the host must be a BaseActivity.
     */
    BaseActivity activity;
    RecyclerView.OnScrollListener scrollListener;
    boolean isLoading=false;
    /**
     * Items per request, and the least number loaded before scrolling asks for more.
     */
    int PAGE_SIZE = 15;
    int totalCount;
    int towerId;
    String towerName;
    /**
     * Server total from the last successful answer; 0 until the first one arrives.
     */
    int totalResponseCount = 0;
    int pageNumber = 1;
    boolean isLastPage = false;




    /**
     * towerId and towerName are kept in the arguments too, so a fragment the system recreates
     * still has them.
     */
    public static Fragment instantiateFragment(int towerId, String towerName) {

        CameraNotificationFragment fragment=new CameraNotificationFragment();
        fragment.towerId=towerId;
        fragment.towerName=towerName;
        Bundle args=new Bundle();
        args.putInt("towerId",towerId);
        args.putString("towerName",towerName);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_camera_notifications, null, false);

        setupComponents(mRootView);
        return mRootView;
    }

    @Override
    public void setupComponents(View v) {
        ButterKnife.bind(this, mRootView);
        // Read back from the arguments, so instantiateFragment must have set them; getArguments is
        // null otherwise.
        towerId=getArguments().getInt("towerId");
        towerName=getArguments().getString("towerName");
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        logsRecycler.setLayoutManager(manager);
        adapter=new LogsAdapter(getActivity());
        logsRecycler.setAdapter(adapter);
        activity = (BaseActivity) getActivity();
        // Listeners are attached here, once for each new view.
        setupListeners(v);
        // The new adapter is empty, so the list starts again from page 1.
        pageNumber=1;
        isLastPage=false;
        fetchCameraEvents();


    }

    @Override
    public void setupListeners(View view) {
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting to page 1 makes the response replace the list instead of appending to
                // it, and the next pages can be asked for again.
                pageNumber=1;
                isLastPage=false;
                fetchCameraEvents();


                // The spinner is stopped at once, without waiting for the answer.
                swipeToRefresh.setRefreshing(false);

            }
        });
        scrollListener = new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleCount = manager.getChildCount();
                totalCount = manager.getItemCount();
                int firstVisibleItem = manager.findFirstVisibleItemPosition();

                // totalResponseCount is the server's total. Once the adapter holds that many
                // items, isLastPage is set until a refresh clears it.
                if (totalCount == totalResponseCount) {
                    isLastPage = true;

                }

                if (!isLoading && !isLastPage) {
                    // Example: with 15 events loaded, 5 children visible from position 10, 5 + 10
                    // = 15 ≥ 15 and 15 ≥ PAGE_SIZE, so page 2 is fetched. With fewer than 15
                    // loaded, no more pages are asked for.
                    if ((visibleCount + firstVisibleItem) >= totalCount
                            && firstVisibleItem >= 0
                            && totalCount >= PAGE_SIZE) {

                        // Raised before the request, so the answer is seen as a later page and
                        // appended.
                        pageNumber++;
                        fetchCameraEvents();


                    }
                }



            }
        };

        logsRecycler.addOnScrollListener(scrollListener);

    }

    public void fetchCameraEvents()
    {

        // Set before the call so scrolling during the request sends no second one.
        isLoading=true;

        // towerId is passed as its decimal string.
        RobotHandler.getCameraEvent(towerId + "", pageNumber, PAGE_SIZE, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                isLoading=false;
                if(error==null)
                {

                    CameraEvents cameraEvents= (CameraEvents) response;
                    // Stored on every success so the scroll listener can tell when all events are
                    // loaded.
                    totalResponseCount = cameraEvents.getCount();



                    if(pageNumber==1) {
                        adapter.setCameraEvents(cameraEvents.getCameraEvents());

                    }
                    else
                    {
                        adapter.updateCameraEvents(cameraEvents.getCameraEvents());

                    }


                }
                else
                {
                    Log.d("Camera Notification","response Error "+error.getMessage());
                    // The failed page is asked for again on the next scroll.
                    if(pageNumber>1) pageNumber--;
                }

            }
        });
    }


}

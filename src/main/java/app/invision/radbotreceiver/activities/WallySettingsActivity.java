/*
 * Lets a user pick a robot and edit what its tablet shows: text with a color, an image, or a
 * video, previewed in place, next to a schedule list. setupComponents loads the client's robots
 * into a spinner. Choosing a robot fetches its display config and schedule, and populateConfigs
 * copies the config into the shared string fields before initTypeSelection and toggleViews switch
 * panels and preview. Picking an image or video replaces the preview and marks it local. Save then
 * builds a WallyConfigPostData from these fields, posts it, and finishes the activity on success.
 * The static isUpdated flag makes onResume refetch the schedule when it is true.
 */
package app.invision.radbotreceiver.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.RobotSpinnerAdapter;
import app.invision.radbotreceiver.adapters.TextColorAdapter;
import app.invision.radbotreceiver.adapters.WallyScheduleAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ApiInterface;
import app.invision.radbotreceiver.api.ApiUtils;
import app.invision.radbotreceiver.api.WallyConfigsHandler;
import app.invision.radbotreceiver.cameramodule.PickerBuilder;
import app.invision.radbotreceiver.interfaces.OnImageSelected;
import app.invision.radbotreceiver.interfaces.OnItemSelected;
import app.invision.radbotreceiver.models.DeploymentSpots;
import app.invision.radbotreceiver.models.Robot;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.models.WallyConfig;
import app.invision.radbotreceiver.models.WallyConfigPostData;
import app.invision.radbotreceiver.models.WallyHandler;
import app.invision.radbotreceiver.models.WallyScheduleResponse;
import app.invision.radbotreceiver.utils.CameraUtils;
import app.invision.radbotreceiver.utils.CompressingUtil;
import app.invision.radbotreceiver.utils.Proxy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class WallySettingsActivity extends BaseActivity implements View.OnClickListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener

{

    /**
     * Request code for the gallery video pick; onActivityResult acts only on results that carry
     * it.
     */
    private static final int SELECT_VIDEO = 1;
    @BindView(R.id.spinnerType)
    Spinner spinnerType;
    @BindView(R.id.spinnerRobot)
    Spinner spinnerRobot;
    AppClass application;
    User user;
    int clientId;
    ApiInterface client;
    RobotSpinnerAdapter robotSpinnerAdapter;
    /**
     * Filled by fetchRobots with the robots of every returned deployment spot, in order, and shown
     * through robotSpinnerAdapter.
     */
    ArrayList<Robot> robots = new ArrayList<>();
    /**
     * Copied from the robot chosen in spinnerRobot; robotId keys the config fetch, schedule fetch
     * and post, and robotNick with robotId go to the schedule screen.
     */
    String robotName;
    String robotNick;
    int robotId;
    /**
     * One progress dialog shared by the config and schedule fetches, which both start on each
     * robot selection.
     */
    ProgressDialog pd;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_nav)
    ImageView back_nav;
    WallyScheduleAdapter wallyScheduleAdapter;
    @BindView(R.id.recyclerViewSchedule)
    RecyclerView recyclerViewSchedule;
    LinearLayoutManager manager;
    TextColorAdapter adapter;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.linearLayoutText)
    LinearLayout linearLayoutText;
    @BindView(R.id.linearLayoutImage)
    LinearLayout linearLayoutImage;
    @BindView(R.id.linearLayoutVideo)
    LinearLayout linearLayoutVideo;
    @BindView(R.id.textViewTablet)
    TextView textViewTablet;
    @BindView(R.id.imageViewTablet)
    ImageView imageViewTablet;
    @BindView(R.id.videoViewTablet)
    VideoView videoViewTablet;
    /**
     * These start as "" so the equals calls in populateConfigs and initVideoView have a non-null
     * receiver on the first load; populateConfigs keeps a config's missing image, video or color
     * as "" too.
     */
    String imageUrl = "";
    String displayText = "";
    String videoUrl = "";
    String type = "";
    /**
     * Color string sent on save, taken either from the loaded config or from the string form of a
     * picked color resource.
     */
    String color = "";
    String selectedColor = "";
    /**
     * Color resource ids in the order the color adapter shows them, so an adapter index maps
     * straight to an entry.
     */
    ArrayList<Integer> colorList;

    @BindView(R.id.recyclerViewTextColors)
    RecyclerView recyclerViewTextColors;
    @BindView(R.id.textViewUploadImage)
    TextView textViewUploadImage;
    @BindView(R.id.textViewUploadVideo)
    TextView textViewUploadVideo;
    private String selectedVideoPath;
    /**
     * Static, so it is shared by every instance; fetchRobotWallySchedule clears it and onResume
     * refetches the schedule while it is true.
     */
    public static boolean isUpdated;
    WallyConfig config;
    @BindView(R.id.editTextTextForTablet)
    EditText editTextTextForTablet;

    /**
     * The display type string at the type spinner's position; it is sent as isSelected on save.
     */
    String selectedText;
    /**
     * Set when the user picks a file here, and cleared when a robot's config is loaded. Only then
     * is the file Base64-encoded into the post body; otherwise the link is sent as null.
     */
    boolean localVideo = false;
    boolean localImage = false;

    /**
     * True from the start of postAllData until its response or early stop; Save clicks are ignored
     * while it is set, so only one post runs at a time.
     */
    boolean uploadInProgress = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wally_settings);
    }

    @Override
    public void setupComponents() {
        // Binding must come first, since every @BindView field used below is null until it runs.
        ButterKnife.bind(this);
        application = (AppClass) getApplication();
        title.setText("Wally Settings");
        back_nav.setOnClickListener(this);
        user = application.getUser();
        // With no user, clientId stays 0 and fetchRobots still runs with that value.
        if (user != null) clientId = user.getClientid();
        client = ApiUtils.getApiClient();
        fetchRobots();
        wallyScheduleAdapter = new WallyScheduleAdapter(this);
        LinearLayoutManager manager = new
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewSchedule.setLayoutManager(manager);
        recyclerViewSchedule.setAdapter(wallyScheduleAdapter);
        // pd is created only after fetchRobots starts, but its users run only once a robot is
        // selected, which needs the adapter fetchRobots sets on success.
        pd = new ProgressDialog(this);

    }

    @Override
    public void setupListeners() {
        buttonSave.setOnClickListener(this);
        // initTypeSelection assumes position 0 is text, 1 image and 2 video, so this array's order
        // must agree with those positions.
        String[] displayTypes = getResources().getStringArray(R.array.wally_display_type_items);
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedText = displayTypes[i];
                toggleViews(selectedText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerRobot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each robot choice reloads both its config and its schedule; the config response
                // later re-drives the type spinner and previews.
                Robot robot = robotSpinnerAdapter.getItem(i);
                robotName = robot.getName();
                robotNick = robot.getRobotNick();
                robotId = robot.getId();
                fetchWallyConfig();
                fetchRobotWallySchedule();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        videoViewTablet.setOnCompletionListener(this);
        videoViewTablet.setOnPreparedListener(this);
        videoViewTablet.setOnErrorListener(this);
        editTextTextForTablet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied editor leaves the preview's previous text in place.
                if (!charSequence.toString().equalsIgnoreCase("")) {
                    textViewTablet.setText(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shows the editor panel and preview for the type, compared ignoring case; any other string
     * changes nothing. It is called from the type spinner and from initTypeSelection, so loading a
     * config can run it twice.
     */
    public void toggleViews(String selectedType) {
        if (selectedType.equalsIgnoreCase("Text")) {
            // The color list and a new adapter are rebuilt each time Text is shown.
            setColorList();
            linearLayoutText.setVisibility(View.VISIBLE);
            linearLayoutImage.setVisibility(View.GONE);
            linearLayoutVideo.setVisibility(View.GONE);
            textViewTablet.setVisibility(View.VISIBLE);
            imageViewTablet.setVisibility(View.GONE);
            videoViewTablet.setVisibility(View.GONE);

            updateViews("Text");
        } else if (selectedType.equalsIgnoreCase("Image")) {
            linearLayoutText.setVisibility(View.GONE);
            linearLayoutImage.setVisibility(View.VISIBLE);
            linearLayoutVideo.setVisibility(View.GONE);
            textViewTablet.setVisibility(View.GONE);
            imageViewTablet.setVisibility(View.VISIBLE);
            videoViewTablet.setVisibility(View.GONE);
            updateViews("Image");
            // Upload click listeners are attached only once their panel has been shown.
            textViewUploadImage.setOnClickListener(this);
        } else if (selectedType.equalsIgnoreCase("Video")) {
            linearLayoutText.setVisibility(View.GONE);
            linearLayoutImage.setVisibility(View.GONE);
            linearLayoutVideo.setVisibility(View.VISIBLE);
            textViewTablet.setVisibility(View.GONE);
            imageViewTablet.setVisibility(View.GONE);
            videoViewTablet.setVisibility(View.VISIBLE);
            videoViewTablet.start();
            updateViews("Video");
            textViewUploadVideo.setOnClickListener(this);
        }
    }

    private void setColorList() {
        colorList = new ArrayList<>();
        colorList.add(R.color.textBlue);
        colorList.add(R.color.textRed);
        colorList.add(R.color.textYellow);
        colorList.add(R.color.textBlack);
        manager = new
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTextColors.setLayoutManager(manager);
        adapter = new TextColorAdapter(this, this, colorList, textViewTablet, new OnItemSelected() {
            @Override
            public void onColorSelected(Integer index) {
                // Stores the resource's string form, e.g. "#FF2196F3"; postAllData trims such
                // nine-character values to RGB.
                color = getResources().getString(colorList.get(index));
                Log.d("selected Color", "" + color);
            }
        });
        recyclerViewTextColors.setAdapter(adapter);

    }

    /**
     * Before any robot is picked, nick is null and id is 0.
     */
    @OnClick(R.id.schedule_section)
    public void scheduleSection() {
        Intent i = new Intent(this, ScheduleWallyActivity.class);
        i.putExtra("nick", robotNick);
        i.putExtra("id", robotId);
        startActivity(i);
    }


    /**
     * Only files picked here are read and Base64-encoded; otherwise both links are null. Text,
     * type and color come from the fields, and the activity closes only when the post returns
     * without error.
     */
    public void postAllData() {
        uploadInProgress = true;
        showLoadingDialog("Posting Wally Data");
        WallyConfigPostData body = new WallyConfigPostData();
        String imageLink = localImage ? encodeImage(imageUrl) : null;
        String videoLink = localVideo ? encodeVideo(videoUrl) : null;
        // A picked file that can no longer be read stops the save, as a failed post does.
        if ((localImage && imageLink == null) || (localVideo && videoLink == null)) {
            uploadInProgress = false;
            dismissLoadingDialog();
            showToast("The picked file could not be read");
            return;
        }
        body.setImageLink(imageLink);
        body.setVideoLink(videoLink);
        body.setRobotId(robotId);
        body.setText(editTextTextForTablet.getText().toString());
        body.setIsSelected(selectedText);
        // "#AARRGGBB" is sent as "#RRGGBB"
        if (color.length() == 9) {
            // Example: "#FF2196F3" has length 9, substring(3) gives "2196F3", and "#2196F3" is
            // sent.
            String trimmedColor = color.substring(3, color.length());
            Log.d("selected color", "#" + trimmedColor);
            body.setColor("#" + trimmedColor);
        } else {
            body.setColor(color);
        }

        // The type field is always sent as ".mp4", whatever display type is chosen.
        body.setType(".mp4");
        WallyConfigsHandler.postWallyConfig(body, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                // Both outcomes clear the in-progress flag, so Save works again after an error.
                uploadInProgress = false;
                dismissLoadingDialog();
                if (error == null) {
                    finish();
                } else Toast.makeText(WallySettingsActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done:
                finish();
                break;
            case R.id.back_nav:
                finish();
                break;
            case R.id.buttonSave:
                if (!uploadInProgress) postAllData();
                break;
            case R.id.textViewUploadImage:
                // The compressed image's path becomes imageUrl and is marked local, so the next
                // save sends its bytes.
                openImageSelector(this, new OnImageSelected() {
                    @Override
                    public void onImagePicked(String path) {
                        localImage = true;
                        setImage(path);
                    }
                });
                break;
            case R.id.textViewUploadVideo:
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_VIDEO);
                break;
        }
    }

    /**
     * Asks for camera and storage permissions first, then opens the gallery picker. The picked
     * image is compressed and its new path is passed to onImageSelected; a failed compression
     * returns without calling it.
     */
    public void openImageSelector(Context context, OnImageSelected onImageSelected) {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                PickerBuilder pickerBuilder = new PickerBuilder((AppCompatActivity) context,
                        PickerBuilder.SELECT_FROM_GALLERY);

                pickerBuilder.setOnImageReceivedListener(new PickerBuilder.onImageReceivedListener() {
                    @Override
                    public void onImageReceived(Uri uri) {


                        String path = CameraUtils.getPathFromUri(context, uri);
                        String compressImagePath = CompressingUtil.compresssImage(path, context);
                        if (compressImagePath == null) return;
                        Log.d("path", "" + compressImagePath);
                        onImageSelected.onImagePicked(compressImagePath);

                    }
                }).start();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(context, "denied", Toast.LENGTH_SHORT).show();

            }
        };

        new TedPermission(context)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == SELECT_VIDEO) {
            Uri selectedVideoUri = result.getData();
            selectedVideoPath = getPath(selectedVideoUri);
            // A pick without a file path changes nothing.
            if (selectedVideoPath == null) return;
            localVideo = true;
            setVideo(selectedVideoPath);
        }
    }

    /**
     * Queries the media store's data column for the uri and returns the first row's file path, or
     * null when the query gives no cursor.
     */
    public String getPath(Uri uri) {
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    /**
     * A null path is stored but nothing is loaded into the preview.
     */
    public void setImage(String path) {
        imageUrl = path;
        if (path != null) {
            Glide.with(this).load(path).into(imageViewTablet);
        }
    }

    public void setVideo(String path) {
        videoUrl = path;
        Uri uri = Uri.parse(path);
        if (uri != null) {
            videoViewTablet.setVideoURI(uri);
            videoViewTablet.start();
            // Replaces the completion listener set in setupListeners with one that restarts
            // playback, so the picked video loops.
            videoViewTablet.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    videoViewTablet.start();

                }
            });
        }
    }

    public void fetchRobots() {
        showLoadingDialog("Fetching Data");
        // Flattens each deployment spot's robots into robots and sets a new spinner adapter over
        // them; the spinner's selection then drives the per-robot fetches.
        WallyHandler.getAllRobots(clientId, "wally", new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    ArrayList<DeploymentSpots> deploymentSpotsArrayList = (ArrayList<DeploymentSpots>) response;

                    for (DeploymentSpots deploymentSpot : deploymentSpotsArrayList) {
                        for (Robot robot : deploymentSpot.getRobots()) {
                            robots.add(robot);
                        }
                    }
                    robotSpinnerAdapter = new RobotSpinnerAdapter(WallySettingsActivity.this, android.R.layout.simple_list_item_1, robots);
                    spinnerRobot.setAdapter(robotSpinnerAdapter);
                } else showToast("Error Fetching Robots");
            }
        });


    }

    public void fetchRobotWallySchedule() {
        // Cleared before the fetch, so onResume refetches again only if isUpdated is set once
        // more.
        isUpdated = false;

        pd.setMessage("loading schedules..");
        pd.show();
        WallyHandler.getWallySchedule(robotId, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {

                if (error == null) {
                    pd.dismiss();
                    WallyScheduleResponse wallyScheduleResponse = (WallyScheduleResponse) response;
                    // The adapter gets the timings together with the robot id carried in the
                    // response.
                    wallyScheduleAdapter.setTimings(wallyScheduleResponse.getTimings(), wallyScheduleResponse.getRobotId());
                } else {
                    pd.dismiss();
                    Log.d("Led error", "Schedule Error");
                }
            }
        });
    }

    public void fetchWallyConfig() {
        pd.setMessage("loading configs..");
        pd.show();
        // The robot id is sent as a string; on error the previous config stays on screen.
        WallyConfigsHandler.getWallyConfig(robotId + "", new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                if (error == null) {
                    pd.dismiss();
                    WallyConfig wallyConfig = (WallyConfig) response;
                    populateConfigs(wallyConfig);
                } else {
                    pd.dismiss();
                }

            }
        });
    }

    /**
     * Resets both local flags, so a later save sends file bytes only if one is picked again. It
     * then copies the config's image, text, video, color and type into the fields, keeping null
     * image, video and color as "". A missing or unparsable color is caught and leaves the preview
     * color unchanged.
     */
    public void populateConfigs(WallyConfig wallyConfig) {
        this.config = wallyConfig;
        localImage = false;
        localVideo = false;
        if (!imageUrl.equals(wallyConfig.getImage())) {
            imageUrl = wallyConfig.getImage() == null ? "" : wallyConfig.getImage();
        }
        try {
            String hexColor = wallyConfig.getColor().toUpperCase();
            int color = Color.parseColor(hexColor);
            textViewTablet.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!displayText.equals(wallyConfig.getText())) {
            displayText = wallyConfig.getText();
        }
        if (!videoUrl.equals(wallyConfig.getVideo())) {
            videoUrl = wallyConfig.getVideo() == null ? "" : wallyConfig.getVideo();
        }
        if (!color.equals(wallyConfig.getColor())) {
            color = wallyConfig.getColor() == null ? "" : wallyConfig.getColor();
        }
        if (!type.equals(wallyConfig.getIsSelected())) {
            type = wallyConfig.getIsSelected();
        }

        // The type is applied last, so toggleViews and updateViews read the freshly copied fields.
        initTypeSelection(wallyConfig.getIsSelected());


    }

    /**
     * Positions 0, 1 and 2 are text, image and video. A type that matches none leaves the spinner
     * as it is, and toggleViews then does nothing either.
     */
    public void initTypeSelection(String type) {
        if (type.toLowerCase().equals("image")) {
            spinnerType.setSelection(1);
        } else if (type.toLowerCase().equals("video")) {
            spinnerType.setSelection(2);
        } else if (type.toLowerCase().equals("text")) {
            spinnerType.setSelection(0);
        }
        toggleViews(type);
    }

    /**
     * Each branch stops playback first, so switching away from Video halts it. Image reloads
     * imageUrl, video restarts from videoUrl, and text fills both preview and editor from
     * displayText rather than from the editor.
     */
    public void updateViews(String type) {
        if (type.toLowerCase().equals("image")) {
            videoViewTablet.stopPlayback();
            videoViewTablet.setVisibility(View.GONE);
            textViewTablet.setVisibility(View.GONE);
            imageViewTablet.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageUrl).into(imageViewTablet);


        } else if (type.toLowerCase().equals("video")) {
            videoViewTablet.stopPlayback();
            videoViewTablet.setVisibility(View.VISIBLE);
            textViewTablet.setVisibility(View.GONE);
            imageViewTablet.setVisibility(View.GONE);
            initVideoView();


        } else if (type.toLowerCase().equals("text")) {
            videoViewTablet.stopPlayback();
            videoViewTablet.setVisibility(View.GONE);
            textViewTablet.setVisibility(View.VISIBLE);
            imageViewTablet.setVisibility(View.GONE);
            textViewTablet.setText(displayText);
            // Setting the editor text also fires its watcher, which copies non-empty text to the
            // preview again.
            editTextTextForTablet.setText(displayText);

        }

    }

    /**
     * Plays videoUrl through the URL returned by Proxy's getProxyUrl, after spaces become %20
     * (e.g. "a b.mp4" becomes "a%20b.mp4"). An empty videoUrl leaves the view stopped.
     */
    public void initVideoView() {
        videoViewTablet.stopPlayback();
        String url = videoUrl;
        if (!url.equals("")) {
            url = url.replace(" ", "%20");
            String proxyUrl = Proxy.getInstance(getApplicationContext()).getProxyUrl(url);
            Log.d("Video Url", url);
            videoViewTablet.setVideoPath(proxyUrl);
            videoViewTablet.start();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdated) {
            fetchRobotWallySchedule();
        }
    }

    /**
     * Decodes the file and re-encodes it as JPEG at quality 100 before Base64, so the bytes sent
     * are not the file's own bytes. Returns null when the file is missing or cannot be decoded.
     */
    private String encodeImage(String path) {
        File imagefile = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imagefile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bm = BitmapFactory.decodeStream(fis);
        // A file that cannot be decoded gives no bitmap; postAllData then stops the save.
        if (bm == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
        byte[] byte_arr = baos.toByteArray();
        return Base64.encodeToString(byte_arr, Base64.DEFAULT);

    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and Base64-encodes it. A missing file
     * gives null, while a read error keeps whatever bytes were read before it.
     */
    private String encodeVideo(String path) {
        FileInputStream reader = null;
        try {
            System.out.println("file = >>>> <<<<<" + path);
            reader = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int n;

        byte[] buffer = new byte[1024];
        try {
            while ((n = reader.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
                System.out.println("read " + n + " bytes,");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        byte[] video = bos.toByteArray();

        String encodedVideo = Base64.encodeToString(video, Base64.DEFAULT);
        Log.d("VideoData**>  ", encodedVideo);
        return encodedVideo;
    }


    /**
     * Returning true marks the error as handled, so VideoView shows no error dialog and does not
     * call the completion listener.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Turns on looping once playback completes, so later plays repeat; setVideo replaces this
        // listener with its own restart.
        mp.setLooping(true);
    }
}

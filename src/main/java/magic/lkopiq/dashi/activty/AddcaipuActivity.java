/*
 * Creates or edits a note with a title, a body and up to nine picked images per pick, and stores
 * it through LitePal. Clicks do not act directly. They record the pending action in selectedIndex
 * and show an ad, and the action itself runs in onSaveClick, which onLayoutReady posts to the top
 * bar. The image grid shows selectedImages, whose first entry is a placeholder for the add-image
 * cell. Picks append to that list, and saving reads the list back from the adapter.
 */
package magic.lkopiq.dashi.activty;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azsmuzp.iohnida.huishe.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaOptions;
import com.quexin.pickmedialib.PickMediaResult;
import com.quexin.pickmedialib.PickedMedia;

import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import magic.lkopiq.dashi.ViewIds;
import magic.lkopiq.dashi.adapter.ImageAdapter;
import magic.lkopiq.dashi.ad.AdBaseActivity;
import magic.lkopiq.dashi.entity.CAipubhModel;
import magic.lkopiq.dashi.startup.AssetUtils;
import magic.lkopiq.dashi.startup.PermissionRequester;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class AddcaipuActivity extends AdBaseActivity {
  /**
   * Entry point used to open this screen with a note id.
   */
  public static final AddcaipuActivity.Companion Companion = new AddcaipuActivity.Companion();
  // 0：选择图片，1：保存
  private int selectedIndex = -1;
  /**
   * The list backs the grid. Index 0 always holds the placeholder string "0".
   */
  private ArrayList<String> selectedImages = new ArrayList<>();
  /**
   * Registered in initViews and checked for null before launching.
   */
  private ActivityResultLauncher<PickMediaOptions> pickerLauncher;
  public ImageAdapter adapter;
  /**
   * Replaced by the stored record in edit mode. It may also be null if no record has that id,
   * which save handles.
   */
  private CAipubhModel model = new CAipubhModel();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_addcaipu;
  }

  @Override
  protected void initViews() {
    ((QMUITopBarLayout) this.findViewById(ViewIds.topBar)).addLeftImageButton(R.mipmap.back_ic, R.id.qmui_topbar_item_left_back).setOnClickListener(it -> onBackClick(it));
    ((QMUITopBarLayout) this.findViewById(ViewIds.topBar)).setTitle("笔记");
    ((QMUITopBarLayout) this.findViewById(ViewIds.topBar)).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(it -> onAddClick(it));
    ((RecyclerView) this.findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(this.currentActivity, 5));
    // The adapter is stored before it is attached and given a click listener, so getAdapter is not
    // null for the rest of initViews.
    this.setAdapter(new ImageAdapter());
    ((RecyclerView) this.findViewById(ViewIds.recyclerView)).setAdapter(this.getAdapter());
    this.getAdapter().setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
    // 第0项是添加图片的入口
    if (this.getIntent().hasExtra("cpid")) {
      // The presence of the extra decides edit mode. The default of 0 applies only if the extra
      // holds no long.
      this.model = LitePal.find(CAipubhModel.class, this.getIntent().getLongExtra("cpid", 0L));
      this.selectedImages.add("0");
      // The stored image field is a comma-joined path string, so a record holding two paths
      // becomes a list with the placeholder followed by both paths.
      this.selectedImages.addAll(AssetUtils.splitByComma(this.model.image));
      ((EditText) this.findViewById(ViewIds.tv1)).setText(this.model.title);
      ((EditText) this.findViewById(ViewIds.input)).setText(this.model.content);
    } else {
      this.selectedImages.add("0");
    }

    // The adapter receives this list itself, which is why later appends only need a notify call.
    this.getAdapter().setNewInstance(this.selectedImages);
    // Registration happens during initViews, before the activity starts, as the result API
    // requires.
    this.pickerLauncher = this.registerForActivityResult(new PickMediaContract(), result -> onPicked(result));
    this.showBannerAd(this.findViewById(ViewIds.bannerView), this.findViewById(ViewIds.bannerView2));
  }

  @Override
  protected void onLayoutReady() {
    // Runs the pending action only after the layout is ready, and post defers it to the next
    // main-thread pass.
    super.onLayoutReady();
    ((QMUITopBarLayout) this.findViewById(ViewIds.topBar)).post(() -> onSaveClick());
  }

  public final ArrayList<String> getSelectedImages() {
    return this.selectedImages;
  }

  public final ImageAdapter getAdapter() {
    return this.adapter;
  }

  public final CAipubhModel getModel() {
    return this.model;
  }

  public final int getSelectedIndex() {
    return this.selectedIndex;
  }

  public final void setAdapter(ImageAdapter adapter) {
    this.adapter = adapter;
  }

  public final void setModel(CAipubhModel model) {
    this.model = model;
  }

  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  private void onSaveClick() {
    // selectedIndex starts at -1, which matches no case, so the first posted call does nothing
    // until a click sets 0 or 1.
    switch (this.selectedIndex) {
      case 0:
        // The picker opens only after this permission request calls back.
        PermissionRequester.requestPermissions(this.currentActivity, () -> launchPicker(), "android.permission.MANAGE_EXTERNAL_STORAGE");
        break;
      case 1:
        Editable title = ((EditText) this.findViewById(ViewIds.tv1)).getText();
        String message;
        // Trimming means a title of only spaces counts as empty.
        if (TextUtils.isEmpty(StringsKt.trim(title).toString())) {
          message = "标题不能为空";
        } else {
          Editable content = ((EditText) this.findViewById(ViewIds.input)).getText();
          if (TextUtils.isEmpty(StringsKt.trim(content).toString())) {
            message = "内容不能为空";
          } else if (this.getAdapter().getData().size() <= 1) {
            message = "图片不能为空";
          } else {
            // Covers edit mode when no record matched the id.
            if (this.model == null) {
              this.setModel(new CAipubhModel());
            }

            // Records only the day, as year-month-day with hyphens, without the time.
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            this.model.image = AssetUtils.joinWithComma(this.getAdapter().getData());
            this.model.title = StringsKt.trim(title).toString();
            this.model.content = StringsKt.trim(content).toString();
            this.model.timel = date;
            // LitePal writes the record, so the same object loaded in edit mode is saved back
            // under its id.
            this.model.save();
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            // Returning here skips the failure toast below.
            this.finish();
            return;
          }
        }
        // Shows whichever validation message was chosen first: title, then content, then images.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        break;
    }

  }

  private void launchPicker() {
    if (this.pickerLauncher != null) {
      // Request code 1 is what onPicked checks, and nine is the limit for each launch.
      this.pickerLauncher.launch(new PickMediaOptions().imagesOnly().maxCount(9).requestCode(1));
    }

  }

  private void onBackClick(View it) {
    this.finish();
  }

  /**
   * The top bar's save button sets the save action and then shows the ad.
   */
  private void onAddClick(View it) {
    this.setSelectedIndex(1);
    this.showAd();
  }

  private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // Only the placeholder cell at position 0 opens the picker. Taps on picked images do nothing.
    if (position == 0) {
      this.setSelectedIndex(0);
      this.showAd();
    }

  }

  private void onPicked(PickMediaResult result) {
    // Cancelled picks and results with any other request code are ignored.
    if (result.isPicked() && result.getRequestCode() == 1) {
      for (PickedMedia media : result.getItems()) {
        // Appends after existing entries, so earlier picks are kept and the placeholder stays
        // first.
        this.getSelectedImages().add(media.getPath());
        this.getAdapter().notifyDataSetChanged();
      }
    }

  }

  public static final class Companion {
    /**
     * A null context does nothing. Otherwise the id is passed as the "cpid" extra, which puts the
     * screen in edit mode.
     */
    public final void start(Context context, long cpid) {
      if (context != null) {
        AnkoInternals.internalStartActivity(context, AddcaipuActivity.class, new Pair[]{TuplesKt.to("cpid", cpid)});
      }

    }

    private Companion() {
    }
  }
}

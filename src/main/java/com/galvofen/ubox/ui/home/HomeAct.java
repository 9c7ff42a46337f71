/*
 * Hosts the main screen: four tab fragments (a native home page, two web pages and a mine page) in
 * one container under a bottom tab bar. It also handles the scan entry, the version check,
 * double-back exit and a region picker. initEvent builds or reuses the fragments, asks the
 * presenter for a region check when the user is logged in, forwards the intent's type to
 * AppLinkLauncher, then requests notification permission. Tab clicks, onNewIntent and
 * onActivityResult all go through the fragments array and currentTab, which must stay in step with
 * the tab bar's selected state.
 */
package com.galvofen.ubox.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvofen.common.utils.ActivityUtils;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.base.BaseMvpFragment;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.enums.PermissionEnum;
import com.galvofen.ubox.bean.form.CountryAddForm;
import com.galvofen.ubox.bean.form.CountryAddForms;
import com.galvofen.ubox.bean.form.VersionForm;
import com.galvofen.ubox.bean.vo.CountryVo;
import com.galvofen.ubox.bean.vo.VersionVo;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.ui.SplashAct;
import com.galvofen.ubox.ui.home.presenter.RegionPresenter;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.mine.MineFrm;
import com.galvofen.ubox.ui.scan.ScanTypeSelectActivity;
import com.galvofen.ubox.ui.webview.JsBridge;
import com.galvofen.ubox.ui.webview.WebFrm;
import com.galvofen.ubox.utils.AppLinkLauncher;
import com.galvofen.ubox.utils.ClickAndVersionUtils;
import com.galvofen.ubox.utils.StringUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;
import com.galvofen.ubox.utils.permission.PermissionUtils;

import contract.CountryView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * As the CountryView that RegionPresenter works with, this activity receives showCountryPicker
 * calls.
 */
public class HomeAct extends BaseMvpAct<CountryView,
    RegionPresenter> implements CountryView {
  // Tab indices for the bottom navigation bar.
  // 底部导航栏的 Tab 索引。
  public static final int TAB_HOME = 0;
  /**
   * The TAB_ values index the fragments array and equal the tag stored on each visible tab view.
   * Hidden tab views are not counted.
   */
  public static final int TAB_PRODUCT = 1;
  public static final int TAB_FORUM = 2;
  public static final int TAB_MINE = 3;
  // Default tab to show when opening home page
  // 打开首页时默认显示的 Tab
  public static final int DEFAULT_TAB = TAB_HOME;

  /**
   * The children of llHomeTab are the tab buttons. Their visible order must match the TAB_ values,
   * because init tags each visible child with its position among the visible ones.
   */
  @BindView(R.id.llHomeTab) LinearLayout llHomeTab;
  @BindView(R.id.tv_scan) ImageView scanButton;
  /**
   * A new picker is built on each showCountryPicker call. Its listeners read this field to refill
   * the wheel and to dismiss after the upload.
   */
  private OptionsPickerView countryPicker;

  /**
   * Holds the time of the last back press that showed the exit hint; it stays 0 until the first
   * press.
   */
  private long lastBackPressTime;

  // Currently selected tab index
  // 当前选中的 Tab 索引。
  private int currentTab = DEFAULT_TAB;
  // Preloaded fragments for each tab
  // 预加载的 4 个 Tab 对应的 Fragment。
  private BaseMvpFragment[] fragments = new BaseMvpFragment[4];

  /**
   * Cleared once a skippable update dialog has been shown, which stops onResume from asking the
   * server again. A forced update leaves it set, so the check repeats on every resume.
   */
  private boolean checkUpdateOnResume = true;

  /**
   * One form object is reused across picks. The picker's selection callback overwrites its code
   * and name, and the confirm dialog uploads it.
   */
  private CountryAddForm countryAddForm = new CountryAddForm();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_home;
  }

  @Override protected void initEvent() {
    init();

    if (UserSession.getInstance().isLoggedIn()) {
      getPresenter().checkCountryRequired();
    }

    String type = getIntent().getStringExtra("type");
    String messageId = getIntent().getStringExtra("messageId");
    // A non-empty type extra is forwarded to AppLinkLauncher together with messageId, which may be
    // null.
    if (StringUtils.isNotEmpty(type)) {
      AppLinkLauncher.launch(type, messageId);
    }

    // Request notification permission when entering home
    // 进入首页时请求通知权限
    requestNotificationPermission();
  }

  @Override public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passing the results to EasyPermissions lets it run its callbacks on this activity for
    // requests made through it.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  public void init() {
    // Instantiate or restore fragments
    // 创建或恢复 Fragment 实例。
    HomeFrm homeFra = findFragment(HomeFrm.class);
    // If a HomeFrm is already in the fragment manager, the fragments were restored, so all four
    // are looked up instead of created. Otherwise new ones are made and loaded below.
    boolean hasInit = homeFra != null;
    fragments[TAB_HOME] = hasInit ? homeFra : new HomeFrm();
    // Both web tabs are WebFrm instances, restored in the order they were added: product, then forum.
    List<WebFrm> webFrms = getSupportFragmentManager().getFragments().stream()
        .filter(WebFrm.class::isInstance).map(WebFrm.class::cast).collect(Collectors.toList());
    // Product tab -> product classification H5 page
    // 产品 -> 产品分类 H5 页面
    fragments[TAB_PRODUCT] = hasInit ? webFrms.get(0)
        : WebFrm.newInstance("https://portal.example/apph5/#/pages/product/productClassify/productClassify");
    // Forum tab -> forum index H5 page
    // 论坛 -> 论坛首页 H5 页面
    fragments[TAB_FORUM] = hasInit ? webFrms.get(1)
        : WebFrm.newInstance("https://portal.example/apph5/#/pages/forum/forumIndexPage/forumIndexPage");
    // MineFrm is found by class like HomeFrm. The two WebFrm tabs share a class and cannot be told
    // apart that way, so they are taken by position in the list above.
    fragments[TAB_MINE] = hasInit ? findFragment(MineFrm.class) : new MineFrm();
    // Load all as root fragments if first time
    // 首次创建时加载为根 Fragment 列表
    if (!hasInit) {
      // Adds all four fragments to tab_container and shows the one at index 0, which is TAB_HOME
      // and also DEFAULT_TAB.
      loadMultipleRootFragment(R.id.tab_container, 0, fragments[0], fragments[1], fragments[2],
          fragments[3]);
    }
    // Tab 点击事件绑定：动态遍历可见 Tab
    int bottomCount = llHomeTab.getChildCount(), inVisibleCount = 0;
    // Each visible tab gets its visible position as both tag and selection. For example, with
    // children [visible, gone, visible, visible], children 0, 2 and 3 get tags 0, 1 and 2, and
    // only child 0 starts selected.
    for (int i = 0; i < bottomCount; i++) {
      View mTab = llHomeTab.getChildAt(i);
      if (mTab.getVisibility() != View.VISIBLE) {
        inVisibleCount++;
        continue;
      }
      mTab.setSelected(i - inVisibleCount == DEFAULT_TAB);
      mTab.setTag(i - inVisibleCount);
      mTab.setOnClickListener(view -> onTabClick(view));
    }
  }

  private void onTabClick(View view) {
    // The tag is the visible position set in init, which also serves as the index into fragments.
    int selectPosition = (int) view.getTag();
    // 点击“我的”Tab 时，未登录则跳转登录页，不切换到我的 Fragment。
    // When clicking "Mine" tab, if not logged in, jump to login page instead of switching to Mine fragment.
    if (TAB_MINE == selectPosition && !UserSession.getInstance().isLoggedIn()) {
      // currentTab and the tab selection stay unchanged, so the previous tab is still shown when
      // the user comes back.
      startActivity(new Intent(this, LoginAct.class));
      return;
    }
    if (currentTab == selectPosition) return;
    updateTabSelection(llHomeTab, selectPosition);
    // showHideFragment reads the old currentTab to know what to hide, so currentTab is updated
    // only after this call.
    showHideFragment(fragments[selectPosition], fragments[currentTab]);//切换到选中的Fragment
    currentTab = selectPosition;
  }

  @OnClick({ R.id.tv_scan}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_scan: // Listen to scan button click
        // 监听扫码按钮点击事件
        // 点击扫码前先校验是否已登录。
        // Validate login state before entering scan flow.
        if (UserSession.getInstance().isLoggedIn()) {
          startActivity(new Intent(this, ScanTypeSelectActivity.class));
        } else {
          startActivity(new Intent(this, LoginAct.class));
        }
        break;
      default:
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results go only to the fragment of the tab currently shown; the other tabs never receive
    // them.
    fragments[currentTab].onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onPause() {
    super.onPause();
    // JsBridge keeps the loading dialog in a static field. Dismissing it and nulling the field on
    // each pause means no dialog from an earlier page stays open or gets dismissed again later.
    if (null != JsBridge.loadingDialog) {
      JsBridge.loadingDialog.dismiss();
      JsBridge.loadingDialog = null;
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // This also runs on the first resume, so the check happens on entry and again on every return
    // while the flag is set.
    if (checkUpdateOnResume) {
      checkVersion();
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // Instance state is not saved.
  }

  public void updateTabSelection(LinearLayout llTab, int position) {
    int inVisibleCount = 0;
    for (int i = 0; i < llTab.getChildCount(); i++) {
      if (llTab.getChildAt(i).getVisibility() != View.VISIBLE) {
        inVisibleCount++;
        continue;
      }
      // position counts only visible tabs, so adding the hidden tabs seen so far maps it back to a
      // child index. For example, with children [visible, gone, visible], position 1 selects child
      // 2. Hidden children keep their old selected state.
      llTab.getChildAt(i).setSelected(i == position + inVisibleCount);
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      long currentTime = System.currentTimeMillis();//获取系统时间
      // The first press, a press in the same millisecond, or a press more than 1500 ms after the
      // last hint shows the hint, restarts the timer and returns without calling super. A second
      // press within 1500 ms exits. For example, presses at 10000 and 11200 ms exit, while presses
      // at 10000 and 12000 ms show the hint again.
      if (currentTime - lastBackPressTime == 0 || (currentTime - lastBackPressTime) > 1500) {
        lastBackPressTime = System.currentTimeMillis();
        ToastUtils.showText("Press again to exit");
        return false;
      }
      // The exit clears SplashAct's static queryId before finishing, and super.onKeyDown still
      // runs afterwards.
      SplashAct.queryId = null;
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only a type extra of "setting" switches back to DEFAULT_TAB. It uses the same order as
    // onTabClick: update the selection, show/hide using the old currentTab, then store the new
    // index.
    if (intent.getStringExtra("type") != null && intent.getStringExtra("type").equals("setting")) {
      updateTabSelection(llHomeTab, DEFAULT_TAB);
      showHideFragment(fragments[DEFAULT_TAB], fragments[currentTab]);
      currentTab = DEFAULT_TAB;
    }
  }

  @NonNull @Override public RegionPresenter createPresenter() {
    return new RegionPresenter();
  }

  /**
   * The installed build's version name is sent, so the server compares against what is installed.
   */
  public void checkVersion() {
    // The form carries the platform name and the installed version name. Only result.data is
    // passed on to handleVersion.
    ApiClient.peekService().checkUpdate(new VersionForm("Android", ClickAndVersionUtils.getVersionName(this)))
        .enqueue(new BaseCallback<DataResponse<VersionVo>>() {
          @Override
          public void onResponse(Call<DataResponse<VersionVo>> call,
              DataResponse<VersionVo> result) {
            handleVersion(result.data);
          }
        });
  }

  public void handleVersion(VersionVo versionVo) {
    // Both flags are compared as strings. isUpdate "0" with isForce "0" opens a dialog with an
    // ignore button. isUpdate "0" with isForce "1" opens one whose left label is "GONE". Any other
    // pair, including null fields, shows nothing.
    if ("0".equals(versionVo.getIsUpdate()) && "0".equals(versionVo.getIsForce())) {
      showSkippableUpdateDialog(getString(R.string.new_version) + "(" + versionVo.getNumber() + ")",
          versionVo.getContent(), getString(R.string.ignore));
    } else if ("0".equals(versionVo.getIsUpdate()) && "1".equals(versionVo.getIsForce())) {
      showUpdateDialog(getString(R.string.new_version) + "(" + versionVo.getNumber() + ")",
          versionVo.getContent(), "GONE");
    }
  }

  public void showUpdateDialog(String title, String content, String left) {
    // Only the upgrade button gets a handler here, and it opens the store redirect page.
    // checkUpdateOnResume stays true, so this dialog comes back on every resume.
    DialogUtils.showUpdateDialog(this, content, title, left, getString(R.string.upgrade),
        new DialogUtils.SelectCallback<String>() {
          @Override public void onSelect(View view, String data) {
            AppLinkLauncher.openUrl("https://portal.example/redirectToAppStore.html");
          }
        });
  }

  public void showSkippableUpdateDialog(String title, String content, String left) {
    // The flag is cleared before the dialog opens and is never set true again, so a skippable
    // notice is offered at most once per activity instance.
    checkUpdateOnResume = false;
    DialogUtils.showUpdateDialog(this, content, title, left, getString(R.string.upgrade),
        (view, data) -> openAppStore(view, data));
  }

  /**
   * Opens the same redirect page as the forced dialog's upgrade button.
   */
  private static void openAppStore(View view, String data) {
    AppLinkLauncher.openUrl("https://portal.example/redirectToAppStore.html");
  }

  /**
   * Inserts a placeholder row at index 0 of the caller's list, builds the picker and fills its
   * single wheel with padded rows, then shows it. Each row is the short name padded to 30
   * characters, followed by the area code without its first character.
   */
  @Override public void showCountryPicker(List<CountryVo> list) {
    // Add the data for the "Choose Area" item
    // 添加“请选择”的数据
    list.add(0, new CountryVo(null, null, null, getString(R.string.select), "+"));
    countryPicker =
        new OptionsPickerBuilder(App.getInstance().getCurrentActivity(), (options1, option2, options3, v) -> {
          // The wheel shows either the full list with the placeholder first, or a filtered list
          // without the placeholder. The same filter is rebuilt here so that options1 can be
          // turned back into a CountryVo. For example, filter "an" over [placeholder, Japan,
          // Chile, Canada] gives [Japan, Canada], and options1 = 1 picks Canada.
          List<CountryVo> collect = list;
          if (StringUtils.isNotEmpty(countryFilter)) {
            collect = list.stream()
                .filter(p -> !getString(R.string.select).equals(p.getShortName()))
                .filter(
                    p -> p.getShortName().toLowerCase().contains(countryFilter.toLowerCase()))
                .collect(Collectors.toList());
          }
          // A filter that matches nothing leaves no choice; confirm then asks for a region.
          if (collect.isEmpty()) {
            countryAddForm.setCountryName(getString(R.string.select));
            return;
          }
          //返回的分别是三个级别的选中位置
          countryAddForm.setCountryCode(collect.get(options1).getCode());
          countryAddForm.setCountryName(collect.get(options1).getShortName());
        }).setLayoutRes(R.layout.dialog_select_country, dialogView -> {
          ImageView ivConfirm = dialogView.findViewById(R.id.iv_confirm);//设置按钮监听
          TextView tvSearch = dialogView.findViewById(R.id.tv_search);
          EditText etSearch = dialogView.findViewById(R.id.et_search);
          //监听软键盘搜索按钮
          etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
              ActivityUtils.hideKeyboard(textView);
              // A non-empty text becomes countryFilter and narrows the wheel. Empty text clears
              // the filter and restores the full list with the placeholder. The search button
              // below repeats these same steps.
              if (StringUtils.isNotEmpty(etSearch.getText().toString())) {
                countryFilter = etSearch.getText().toString();
                // The placeholder is removed from filtered results but kept when the filter is
                // empty, as in the list rebuilt in the selection callback.
                List<String> collect = list.stream()
                    .filter(p -> !getString(R.string.select).equals(p.getShortName()))
                    .filter(
                        p -> p.getShortName().toLowerCase().contains(countryFilter.toLowerCase()))
                    .map(c -> padRight(c.getShortName(), 30) + c.getAreaCode().substring(1))
                    .collect(
                        Collectors.toList());
                countryPicker.setPicker(collect);
              } else {
                countryFilter = null;
                List<String> collect = list.stream().map(
                    c -> padRight(c.getShortName(), 30) + c.getAreaCode().substring(1))
                    .collect(Collectors.toList());
                countryPicker.setPicker(collect);
              }
              // Returning true marks every editor action from this box as handled.
              return true;
            }
          });
          tvSearch.setOnClickListener(view -> {
            ActivityUtils.hideKeyboard(dialogView);
            // Same steps as the keyboard action, except the keyboard is hidden using the dialog's
            // root view.
            if (StringUtils.isNotEmpty(etSearch.getText().toString())) {
              countryFilter = etSearch.getText().toString();
              List<String> collect = list.stream()
                  .filter(p -> !getString(R.string.select).equals(p.getShortName()))
                  .filter(p -> p.getShortName().toLowerCase().contains(countryFilter.toLowerCase()))
                  .map(c -> padRight(c.getShortName(), 30) + c.getAreaCode().substring(1))
                  .collect(
                      Collectors.toList());
              countryPicker.setPicker(collect);
            } else {
              countryFilter = null;
              List<String> collect = list.stream().map(
                  c -> padRight(c.getShortName(), 30) + c.getAreaCode().substring(1))
                  .collect(Collectors.toList());
              countryPicker.setPicker(collect);
            }

          });
          ivConfirm.setOnClickListener(view -> {
            // returnData reports the current wheel position to the selection callback, which
            // writes countryAddForm. The check below reads what that callback wrote.
            countryPicker.returnData();
            // This catches both the placeholder row and an empty filter result, since both leave
            // the select text as the country name.
            if (getString(R.string.select).equals(countryAddForm.getCountryName())) {
              ToastUtils.showText(getString(R.string.choose_region_tip));
              return;
            }
            // Every capital A in the region_confirm text is replaced by the chosen country name.
            DialogUtils.showConfirmDialog(HomeAct.this,
                getString(R.string.region_confirm).replace("A", countryAddForm.getCountryName()),
                getString(R.string.tip), getString(R.string.cancel), getString(R.string.confirm),
                new DialogUtils.SelectCallback<String>() {
                  @Override public void onSelect(View view, String data) {
                    // Submit region info to backend server here
                    // 在此处提交地区信息到后台服务器
                    List<CountryAddForm> countryAddFormList = new ArrayList<>();
                    // The single reused form is uploaded as a one-item list. The picker is
                    // dismissed only from this request's onResponse.
                    countryAddFormList.add(countryAddForm);
                    ApiClient.getService().addUserCountry(new CountryAddForms(countryAddFormList))
                        .enqueue(new BaseCallback<DataResponse>() {
                          @Override public void onResponse(Call<DataResponse> call,
                              DataResponse result) {
                            countryPicker.dismiss();
                          }
                        });
                  }
                });
          });
          // 点击空白处收起软键盘
          dialogView.setOnClickListener(ActivityUtils::hideKeyboard);
        }).setOutSideCancelable(false).setDividerColor(Color.parseColor("#EBEDF5")).setItemVisibleCount(7).setLineSpacingMultiplier(3).isAlphaGradient(false).build();

    // For example, the placeholder row becomes the select text padded to 30 characters followed by
    // nothing, because its area code "+" loses its only character.
    List<String> collect = list.stream()
        .map(c -> padRight(c.getShortName(), 30) + c.getAreaCode().substring(1))
        .collect(Collectors.toList());
    countryPicker.setPicker(collect);
    // With back-key and outside-tap cancelling both off, the only dismiss call in this code is the
    // one in the upload's onResponse.
    countryPicker.setKeyBackCancelable(false);
    countryPicker.show();
  }

  // Keyword used to filter area data (case-insensitive).
  // 用于过滤地区数据的关键字（不区分大小写）。
  private String countryFilter;

  public static String padRight(String s, int length) {
    // A string already at least length characters long comes back unchanged. For example,
    // padRight("Chile", 30) appends 25 spaces. A null s throws from the StringBuilder constructor.
    StringBuilder stringBuilder = new StringBuilder(s);
    for (int i = s.length(); i < length; i++) {
      stringBuilder.append(' ');
    }
    return stringBuilder.toString();
  }

  /**
   * Request notification permission globally when user enters Home.
   * 用户进入主页后全局请求通知权限。
   */
  private void requestNotificationPermission() {
    // Requests the permissions grouped under PermissionEnum.NOTIFICATION through PermissionUtils.
    PermissionUtils.requestPermissionsOnly(PermissionEnum.NOTIFICATION.getPermissions());
  }
}

package com.galvofen.ubox.api;

import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.AdvertisementBean;
import com.galvofen.ubox.bean.CodeResultBean;
import com.galvofen.ubox.bean.HomeCardBean;
import com.galvofen.ubox.bean.HomeTagBean;
import com.galvofen.ubox.bean.HomeTypeBean;
import com.galvofen.ubox.bean.MineCardBean;
import com.galvofen.ubox.bean.OssBean;
import com.galvofen.ubox.bean.ScanUserInfo;
import com.galvofen.ubox.bean.SnCodeListForm;
import com.galvofen.ubox.bean.form.CountryAddForms;
import com.galvofen.ubox.bean.form.DuplicateAccountForm;
import com.galvofen.ubox.bean.form.EditFunctionsForm;
import com.galvofen.ubox.bean.form.ForgetPwdForm;
import com.galvofen.ubox.bean.form.LoginForm;
import com.galvofen.ubox.bean.form.PageForm;
import com.galvofen.ubox.bean.form.PostIdForm;
import com.galvofen.ubox.bean.form.PostPageForm;
import com.galvofen.ubox.bean.form.ProductBomCodeForm;
import com.galvofen.ubox.bean.form.ProductCodeFrom;
import com.galvofen.ubox.bean.form.SaltCodeForm;
import com.galvofen.ubox.bean.form.SignForm;
import com.galvofen.ubox.bean.form.SignUpForm;
import com.galvofen.ubox.bean.form.SnCodeForm;
import com.galvofen.ubox.bean.form.UpdatePwdForm;
import com.galvofen.ubox.bean.form.UpdateUserInfoForm;
import com.galvofen.ubox.bean.form.UserDealerTypeForm;
import com.galvofen.ubox.bean.form.UserIdForm;
import com.galvofen.ubox.bean.form.ValidCodeForm;
import com.galvofen.ubox.bean.form.VerifyCodeForm;
import com.galvofen.ubox.bean.form.VersionForm;
import com.galvofen.ubox.bean.vo.AuthInfoVo;
import com.galvofen.ubox.bean.vo.BannerVo;
import com.galvofen.ubox.bean.vo.CountryCityVo;
import com.galvofen.ubox.bean.vo.CountryVo;
import com.galvofen.ubox.bean.vo.DuplicateAccountVo;
import com.galvofen.ubox.bean.vo.FunctionGroupVo;
import com.galvofen.ubox.bean.vo.FunctionVo;
import com.galvofen.ubox.bean.vo.LoginUserInfoVo;
import com.galvofen.ubox.bean.vo.LoginVo;
import com.galvofen.ubox.bean.vo.ProductBaseInfoVo;
import com.galvofen.ubox.bean.vo.RegisterVo;
import com.galvofen.ubox.bean.vo.ResultVo;
import com.galvofen.ubox.bean.vo.SaltCodeVo;
import com.galvofen.ubox.bean.vo.UnReadMessageVo;
import com.galvofen.ubox.bean.vo.UserCodeVo;
import com.galvofen.ubox.bean.vo.UserDealerProdSaleVo;
import com.galvofen.ubox.bean.vo.UserDealerTypeVo;
import com.galvofen.ubox.bean.vo.UserInfoVo;
import com.galvofen.ubox.bean.vo.UserPointsAndCoinsVo;
import com.galvofen.ubox.bean.vo.ValidCodeVo;
import com.galvofen.ubox.bean.vo.VersionVo;
import com.galvofen.ubox.ui.authentication.m.AuthInfoForm;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * API接口服务
 */
public interface PartnerApiService {

    /**
     * 获取用户信息
     */
    @POST("user_api/api/v1/user/info/getUserInfo")
    Call<DataResponse<UserInfoVo>> getUserInfo();

    /**
     * 注销账号
     */
    @POST("user_api/api/v1/user/cancel")
    Call<DataResponse> cancelAccount();

    /**
     * 验证码是否有效
     */
    @POST("user_api/api/v1/user/isValidCode")
    Call<DataResponse<ValidCodeVo>> checkValidCode(@Body ValidCodeForm validCode);


    /**
     * 首页常用功能
     */
    @POST("homepage_api/api/v1/moreFunction/getHomeFunctionInfo")
    Call<DataResponse<List<FunctionVo>>> getHomeFunctions();

    /**
     * 获取用户积分和币
     */
    @POST("user_api/api/v1/coin/getUserPointsAndCoin")
    Call<DataResponse<UserPointsAndCoinsVo>> getUserPointsAndCoins();

    /**
     * 保存用户认证信息
     */
    @POST("user_api/api/v1/dealer/saveUserDealer")
    Call<DataResponse> saveUserDealer(@Body AuthInfoForm form);


    /**
     * 扫码目标用户
     */
    @POST("user_api/api/v1/scanCode/target")
    Call<DataResponse> scanCodeTarget(@Body ScanUserInfo scanUserInfo);

    /**
     * 我的 - 获取用户帖子信息列表
     */
    @POST("forum_api/api/v1/forum/getUserPostList")
    Call<DataResponse<List<MineCardBean>>> getUserPostList(@Body PostPageForm form);

    /**
     * 加载更多功能列表
     */
    @POST("homepage_api/api/v1/moreFunction/getMoreFunctionInfo")
    Call<DataResponse<FunctionGroupVo>> getMoreFunctionInfo();

    /**
     * 获取用户经销产品销售列表
     */
    @POST("user_api/api/v1/dealer/getUserDealerProdSaleList")
    Call<DataResponse<List<UserDealerProdSaleVo>>> getUserDealerProdSaleList();


    /**
     * 签到接口
     */
    @POST("forum_api/api/v1/club/signClub")
    Call<DataResponse> signClub(@Body SignForm form);

    /**
     * 获取用户经销类型列表
     */
    @POST("user_api/api/v1/dealer/getUserDealerTypeList")
    Call<DataResponse<List<UserDealerTypeVo>>> getUserDealerTypeList(@Body UserDealerTypeForm form);

    /**
     * 注册
     */
    @POST("user_api/api/v1/user/register")
    Call<DataResponse<RegisterVo>> register(@Body SignUpForm signUpForm);

    /**
     * 获取banner
     */
    @POST("homepage_api/api/v1/banner/getBanner")
    Call<DataResponse<List<BannerVo>>> getBanners();

    /**
     * 忘记密码
     */
    @POST("user_api/api/v1/user/forgetPassword")
    Call<DataResponse> forgetPassword(@Body ForgetPwdForm forgetPwdForm);

    /**
     * 获取用户认证信息
     */
    @POST("user_api/api/v1/dealer/getUserDealerByUserId")
    Call<DataResponse<AuthInfoVo>> getUserDealerByUserId();

    /**
     * 修改密码
     */
    @POST("user_api/api/v1/user/updatePassword")
    Call<DataResponse> updatePassword(@Body UpdatePwdForm updatePwdForm);

    /**
     * 获取国家列表
     */
    @POST("user_api/api/v1/country/getCountryList")
    Call<DataResponse<List<CountryVo>>> getCountryList();

    /**
     * 获取未读消息数
     */
    @POST("homepage_api/api/v1/message/getUnreadMessageCount")
    Call<DataResponse<UnReadMessageVo>> getUnreadMessageCount();

    /**
     * 获取国家城市信息
     */
    @POST("user_api/api/v1/country/getCountryCityList")
    Call<DataResponse<List<CountryCityVo>>> getCountryCityList();


    /**
     * 上传图片
     */
    @Multipart
    @POST("/api/v1/uploadimg")
    Call<DataResponse<String>> uploadImage(@Part MultipartBody.Part image);

    /**
     * 是否已绑定国家
     */
    @POST("user_api/api/v1/country/hasBindCountry")
    Call<DataResponse<ResultVo>> hasBindCountry();
    /**
     * 退出登录
     */
    @POST("user_api/api/v1/user/logout")
    Call<DataResponse> logout();

    /**
     * 编辑常用功能&&更多功能
     */
    @POST("homepage_api/api/v1/moreFunction/edit")
    Call<DataResponse<Void>> editHomeFunctions(@Body EditFunctionsForm functionsForm);

    /**
     * 获取用户码
     */
    @POST("user_api/api/v1/user/base/getUserCode")
    Call<DataResponse<UserCodeVo>> getUserCode(@Body UserIdForm userIdForm);

    /**
     * 判断是否为重复账号
     */
    @POST("user_api/api/v1/user/isDuplicateAccount")
    Call<DataResponse<DuplicateAccountVo>> isDuplicateAccount(@Body DuplicateAccountForm form);


    /**
     * 判断用户是否为招募首次登录
     */
    @POST("user_api/api/v1/recruit/isRecruitFirstLogin")
    Call<DataResponse> isRecruitFirstLogin();

    /**
     *检查 SN 码
     */
    @POST("tool_api/api/v1/maintain/checkSNCode")
    Call<DataResponse<CodeResultBean>> checkSnCode(@Body SnCodeForm form);

    /**
     * 获取登录用户信息
     */
    @POST("user_api/api/v1/user/base/getLoginUserInfo")
    Call<DataResponse<LoginUserInfoVo>> getLoginUserInfo();

    /**
     *
     * 提交售后维修申请扩展
     */
    @POST("tool_api/api/v1/maintain/submitMaintainExtend")
    Call<DataResponse> submitMaintainExtend(@Body SnCodeListForm form);

    /**
     *
     * 绑定设备
     */
    @POST("tool_api/api/v1/device/bind")
    Call<DataResponse> bindDevice(@Body ProductCodeFrom form);

    /**
     *
     * 检查版本是否需要更新
     */
    @POST("homepage_api/api/v1/homepage/version/checkUpdate")
    Call<DataResponse<VersionVo>> checkUpdate(@Body VersionForm form);

    /**
     *
     * 点赞帖子
     */
    @POST("forum_api/api/v1/forum/likePost")
    Call<DataResponse> likePost(@Body PostIdForm form);

    /**
     *
     * 查询用户首页入口
     */
    @POST("homepage_api/api/v1/entrance/listUserEntrance")
    Call<DataResponse<List<HomeTagBean>>> listUserEntrance();
    /**
     *
     * 获取OSS临时 token
     */
    @POST("homepage_api/api/v1/homepage/oss/getOSSStsToken")
    Call<DataResponse<OssBean>> getOssStsToken();

    /**
     *
     * 获取 salt code
     */
    @POST("user_api/api/v1/user/getSaltCode")
    Call<DataResponse<SaltCodeVo>> getSaltCode(@Body SaltCodeForm form);

    /**
     *
     * 新增用户首页入口
     */
    @POST("homepage_api/api/v1/entrance/addUserEntrance")
    Call<DataResponse<List<HomeTypeBean>>> addUserEntrance(@Body Map<String, String> form);

    /**
     *
     * 获取首页入口分类
     */
    @POST("homepage_api/api/v1/homepage/entrance/entranceCategory")
    Call<DataResponse<List<HomeTypeBean>>> getEntranceCategory();

    /**
     *
     * 发送验证码
     */
    @POST("user_api/api/v1/user/getVerifyCode")
    Call<DataResponse> getVerifyCode(@Body VerifyCodeForm form);

    /**
     *
     * 修改所属国家
     */
    @POST("user_api/api/v1/country/addUserCountry")
    Call<DataResponse> addUserCountry(@Body CountryAddForms form);
    /**
     * 获取广告列表
     */
    @POST("homepage_api/api/v1/homepage/adpage/getAdpageList")
    Call<DataResponse<List<AdvertisementBean>>> getAdpageList();

    /**
     * 精选帖子列表
     */
    @POST("homepage_api/api/v1/homepage/selected/getPostList")
    Call<DataResponse<List<HomeCardBean>>> getSelectedPostList(@Body PageForm form);

    /**
     * 通过bomCode批量获取产品信息
     */
    @POST("product_api/api/v1/product/getAnyProductInfosByCode")
    Call<DataResponse<List<ProductBaseInfoVo>>> getAnyProductInfosByCode(@Body ProductBomCodeForm form);

    /**
     * 签到接口
     */
    @POST("forum_api/api/v1/club/signClub")
    Call<DataResponse> signClubRetry(@Body SignForm form);

    /**
     * 登录
     */
    @POST("user_api/api/v1/user/login")
    Call<DataResponse<LoginVo>> login(@Body LoginForm loginForm);


    /**
     * 更新用户信息
     */
    @POST("user_api/api/v1/user/info/updateUserInfo")
    Call<DataResponse> updateUserInfo(@Body UpdateUserInfoForm updateUserInfoForm);

}

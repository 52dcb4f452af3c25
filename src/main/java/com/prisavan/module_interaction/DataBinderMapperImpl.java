/*
 * Resolves this module's layout resource ids into data binding objects for the androidx data
 * binding library, and answers that library's reverse lookups. INTERNAL_LAYOUT_ID_LOOKUP turns a
 * layout id into a dense number from 1 to 300. getDataBinder sends that number to one of six
 * internalGetViewDataBinding methods in blocks of fifty, and the matching case checks the root
 * view's tag before building the binding. getLayoutId maps a tag string back to a resource id
 * through InnerLayoutIdLookup, and convertBrIdToString maps variable ids 0 to 32 to names through
 * InnerBrLookup. All tables are static and filled once, so instances hold no state.
 */
package com.prisavan.module_interaction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.databinding.ActivityAboutInfoBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAccountBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAflashPayResultBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiAnalysisBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiAnalysisDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiAnalysisListBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingDetailShareBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingListBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAllDetailActivityBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAutoTrackSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindDevicePairBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindScanBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBloodPressureExplainBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBulletCommentsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCardEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCardListBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCardScanBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityChangePasswordBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCityPickerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityContactsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDetailActivityBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceLanguageBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceUnitBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityEditContactsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityEditWatchfaceBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFaqBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFaqDetailsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFaqDetailsSpecial1BindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFeedbackBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFeedbackResultBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFitnessBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityForgetPwdBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGeneralFunctionsSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGoalsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGpsInfoBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsSettingsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsTypeBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGuidePageBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDescBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityLoginBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMain1BindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualHellpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualNounsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualStateBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMusicBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMusicSelectedBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityOfflineMapBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityOfflineMapSettingsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPaiBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPaiFaqBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPaiFaqDetailsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPhotoSelectedBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPoliticheBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityRegionPickerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityRegisterBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityReminderSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySapsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityScreenSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySettingMenstrualBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityShareGpsWorkoutsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityShareGpsWorkoutsNewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityShareWorkoutsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySimpleWebviewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySleepFaqBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySleepProblemsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySmsQuickReplyBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySosTelephoneBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySosTelephoneEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySplashBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySplashSecondBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySpo2ExplainBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityStravaBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityStressExplainBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityThirdPartyProgramBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityUserDataBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityUserDataNewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityVideoSelectBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchAlarmEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchCameraBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchCameraWithPreviewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchClearDataBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchFindWatchBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchHeartrateBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchImageBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchListContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationAppEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordInputBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchReminderEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchSystemBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchThingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchUpgradeNewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchWeatherBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchWidgetContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenter2BindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceDiyInstallBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHr04BindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHractivityBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceInstallBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceOnlineDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkOutsLockScreenBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDoingGpsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsIllustrateBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsListGpsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsListGpsNewBindingImpl;
import com.prisavan.module_interaction.databinding.AllActivityDetailTabItemBindingImpl;
import com.prisavan.module_interaction.databinding.CustomDialogBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAgpsOtaBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAgreementBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAiAnswerBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAiBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAlertSingleBindingImpl;
import com.prisavan.module_interaction.databinding.DialogBindDeviceRunningBindingImpl;
import com.prisavan.module_interaction.databinding.DialogBrandSelectBindingImpl;
import com.prisavan.module_interaction.databinding.DialogBulletEditBindingImpl;
import com.prisavan.module_interaction.databinding.DialogBulletPerviewBindingImpl;
import com.prisavan.module_interaction.databinding.DialogConfirmGpsOtaBindingImpl;
import com.prisavan.module_interaction.databinding.DialogEnvironmentChangeBindingImpl;
import com.prisavan.module_interaction.databinding.DialogGpsOtaBindingImpl;
import com.prisavan.module_interaction.databinding.DialogMeetingShareBindingImpl;
import com.prisavan.module_interaction.databinding.DialogMoreAppBindingImpl;
import com.prisavan.module_interaction.databinding.DialogNotificationAccessPermissionBindingImpl;
import com.prisavan.module_interaction.databinding.DialogNotificationPermissionBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOfflineAuthorizeFailBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOfflineOverSpaceBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOfflinemapOtaBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOfflinemapOtaSuccessBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOtaCheckBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOtaSuccessBindingImpl;
import com.prisavan.module_interaction.databinding.DialogSelectGenderBindingImpl;
import com.prisavan.module_interaction.databinding.DialogSelectUserPhotoBindingImpl;
import com.prisavan.module_interaction.databinding.DialogSetPasswordFirstBindingImpl;
import com.prisavan.module_interaction.databinding.DialogSetPasswordSecondBindingImpl;
import com.prisavan.module_interaction.databinding.DialogSingleSelectBindingImpl;
import com.prisavan.module_interaction.databinding.DialogUserDetailHeaderPictureBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentActivityDetailBodyBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceFailureBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceFailureXpBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDevicePairBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDevicePairXpBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceQjsConfirmBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceRootBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSearchBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSuccessBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSuccessXpBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentMyWatchfaceBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceCollectsBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditClockBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWallpagerBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWidgetBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceInstallBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceLikeBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceLocalBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceOnlineBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingMapBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingNormalBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingReadyBindingImpl;
import com.prisavan.module_interaction.databinding.ItemMeetingBindingImpl;
import com.prisavan.module_interaction.databinding.ItemMeetingEditBindingImpl;
import com.prisavan.module_interaction.databinding.ItemWorkoutsDetailValueStartBindingImpl;
import com.prisavan.module_interaction.databinding.ItemWorkoutsDoingValueStartBindingImpl;
import com.prisavan.module_interaction.databinding.ItemWorkoutsShareMapStartBindingImpl;
import com.prisavan.module_interaction.databinding.ItemWorkoutsShareValueStartBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutPermissionExerciseSettingDialogBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutPermissionSettingPhoneTypeDialogBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutWatchfaceStorageFullDialogBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutYearMonthPickerDialogBindingImpl;
import com.prisavan.module_interaction.databinding.RvCollectsWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvInstallWatchfaceCenteDetailItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLikeWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalCustomizeWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalMySystemWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalSystemWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCente2BindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteDetailItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteItem2BindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteItemNewBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenterOnlineDetailItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceOnlineDetailItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvMenstrualStateItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvMenstrualStateItemsBindingImpl;
import com.prisavan.module_interaction.databinding.RvOnlineWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvSummarySleepItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvSummarySleepNapItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvWatchfaceEditClockItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvWatchfaceEditItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvWorkoutsDetailPaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerPaiBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivitySportProgressAllDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ViewAgpsOtaDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewAiHealthAnalysisBindingImpl;
import com.prisavan.module_interaction.databinding.ViewAppBarBindingImpl;
import com.prisavan.module_interaction.databinding.ViewAppBarEditBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBindDeviceHelpItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBindDeviceSearchItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBindPairDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBloodPressureSummaryItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartActiveTimeBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartAllActiveTimeBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartAllCaloriesBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartAllDistanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartAllStepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartBloodPressureBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartCaloriesBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartDistanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartHeartRateBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartPaiBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartSleepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartSpO2BindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartStepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewContactsListItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultEditTextBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultMenuBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultMenuCardBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultShadowButtonBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultSwitchBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDetailCardPercentBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletItemLeftBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletItemRightBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletPreItemLeftBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletPreItemRightBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceLanguageItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceLanguageItemNewBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDialogWorkoutsDoingDisconnectedBindingImpl;
import com.prisavan.module_interaction.databinding.ViewFaqItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewFileOtaDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutTypeOptionsSportsBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutsDetialWorkoutItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutsTypeMySportsBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutsTypeMySportsNewBindingImpl;
import com.prisavan.module_interaction.databinding.ViewHomeCardPercentBindingImpl;
import com.prisavan.module_interaction.databinding.ViewHomeMenstrualBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMenstrualPagerMonthContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMusicListItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMusicSelectItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPaiFaqItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPaiPercentBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingHelpItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingMenuViewBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPictureSelectItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewProgressAndTextBindingImpl;
import com.prisavan.module_interaction.databinding.ViewProgressAndTextStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewServerMaintenanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSleepDayItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSleepFaqItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSleepProblemsItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryActiveTimeBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryBloodPressureBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryCaloriesBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryDistanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryHeartRateBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummarySleepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummarySleepItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummarySpO2BindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryStepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopBpBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopHeartRateBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopNoBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopSpo2BindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewUpgradeDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewUpgradeOtaDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchListContainerItemAlarmBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchListContainerItemReminderBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchListContainerItemWorldClockBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerCcenterBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerCcenterOnlineBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerOnlineBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWeekChooseBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchBrightnessBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchClockBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchDisplayTimeoutBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBindingImpl;
import com.prisavan.module_interaction.databinding.WidgetDeviceMenuBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; everything it answers comes from static tables. Four places have to
 * agree for each layout: the LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, a case with
 * the same literal number in the internalGetViewDataBinding method for block (number - 1) / 50,
 * and the tag key in InnerLayoutIdLookup. If one is changed without the others, getDataBinder
 * either misses the layout or throws on a tag that matches the layout's own name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout constants run consecutively from 1 to 300 with no gaps or repeats, one number per
   * layout. A new layout should take the next unused value rather than reuse one, because two
   * layouts sharing a number could not be told apart.
   */
  private static final int LAYOUT_ACTIVITYABOUTINFO = 1;

  /**
   * The case labels in the internalGetViewDataBinding methods are literal numbers, not these
   * names, so changing a value here also means moving its case. For example, giving this constant
   * 51 would send activity_account to internalGetViewDataBinding1, whose case 51 expects the
   * activity_menstrual_nouns tag and would throw.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  /**
   * The numbers follow the alphabetical order of the layout file names, not the order of the
   * imported class names. activity_aflash_pay_result sorts after activity_account, so it takes 3.
   */
  private static final int LAYOUT_ACTIVITYAFLASHPAYRESULT = 3;

  private static final int LAYOUT_ACTIVITYAIANALYSIS = 4;

  private static final int LAYOUT_ACTIVITYAIANALYSISDETAIL = 5;

  private static final int LAYOUT_ACTIVITYAIANALYSISLIST = 6;

  private static final int LAYOUT_ACTIVITYAIMEETINGDETAIL = 7;

  private static final int LAYOUT_ACTIVITYAIMEETINGDETAILSHARE = 8;

  private static final int LAYOUT_ACTIVITYAIMEETINGEDIT = 9;

  private static final int LAYOUT_ACTIVITYAIMEETINGLIST = 10;

  /**
   * activity_all_detail_activity (11) and activity_detail_activity (25) differ only by all_. They
   * sit far apart because every activity_b and activity_c name sorts between them.
   */
  private static final int LAYOUT_ACTIVITYALLDETAILACTIVITY = 11;

  private static final int LAYOUT_ACTIVITYAUTOTRACKSETTING = 12;

  private static final int LAYOUT_ACTIVITYBINDDEVICE = 13;

  private static final int LAYOUT_ACTIVITYBINDDEVICEHELP = 14;

  private static final int LAYOUT_ACTIVITYBINDDEVICEPAIR = 15;

  private static final int LAYOUT_ACTIVITYBINDSCAN = 16;

  private static final int LAYOUT_ACTIVITYBLOODPRESSUREEXPLAIN = 17;

  private static final int LAYOUT_ACTIVITYBULLETCOMMENTS = 18;

  private static final int LAYOUT_ACTIVITYCARDEDIT = 19;

  private static final int LAYOUT_ACTIVITYCARDLIST = 20;

  private static final int LAYOUT_ACTIVITYCARDSCAN = 21;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYCITYPICKER = 23;

  private static final int LAYOUT_ACTIVITYCONTACTS = 24;

  /**
   * (25 - 1) / 50 = 0, so this layout's binding is built in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYDETAILACTIVITY = 25;

  private static final int LAYOUT_ACTIVITYDEVICELANGUAGE = 26;

  private static final int LAYOUT_ACTIVITYDEVICETELEPHONE = 27;

  private static final int LAYOUT_ACTIVITYDEVICETELEPHONEHELP = 28;

  private static final int LAYOUT_ACTIVITYDEVICEUNIT = 29;

  private static final int LAYOUT_ACTIVITYEDITCONTACTS = 30;

  private static final int LAYOUT_ACTIVITYEDITWATCHFACE = 31;

  private static final int LAYOUT_ACTIVITYFAQ = 32;

  /**
   * activity_faq_details (33) comes before activity_faq_details_special1 (34) because a name sorts
   * before any longer name that starts with it.
   */
  private static final int LAYOUT_ACTIVITYFAQDETAILS = 33;

  private static final int LAYOUT_ACTIVITYFAQDETAILSSPECIAL1 = 34;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 35;

  private static final int LAYOUT_ACTIVITYFEEDBACKRESULT = 36;

  private static final int LAYOUT_ACTIVITYFITNESS = 37;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 38;

  private static final int LAYOUT_ACTIVITYGENERALFUNCTIONSSETTING = 39;

  private static final int LAYOUT_ACTIVITYGOALS = 40;

  private static final int LAYOUT_ACTIVITYGPSINFO = 41;

  private static final int LAYOUT_ACTIVITYGPSWORKOUTSSETTINGS = 42;

  private static final int LAYOUT_ACTIVITYGPSWORKOUTSTYPE = 43;

  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 44;

  private static final int LAYOUT_ACTIVITYHEARTRATEDESC = 45;

  private static final int LAYOUT_ACTIVITYHEARTRATEDETAIL = 46;

  /**
   * Worked route for this layout: getLayoutId("layout/activity_login_0") returns
   * R.layout.activity_login, INTERNAL_LAYOUT_ID_LOOKUP turns that into 47, (47 - 1) / 50 = 0
   * selects internalGetViewDataBinding0, and case 47 builds ActivityLoginBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 47;

  /**
   * Inserting a new layout by name between activity_login and activity_main1 would push this
   * constant and the 252 after it up by one, together with their case labels. The constant now at
   * 50, activity_menstrual_hellp, would become 51 and would have to move from
   * internalGetViewDataBinding0 to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYMAIN1 = 48;

  private static final int LAYOUT_ACTIVITYMENSTRUAL = 49;

  /**
   * Last number of block 0: (50 - 1) / 50 = 49 / 50 = 0 under integer division.
   */
  private static final int LAYOUT_ACTIVITYMENSTRUALHELLP = 50;

  /**
   * First number of block 1: (51 - 1) / 50 = 1, so this layout is handled by
   * internalGetViewDataBinding1 even though it follows 50 directly.
   */
  private static final int LAYOUT_ACTIVITYMENSTRUALNOUNS = 51;

  private static final int LAYOUT_ACTIVITYMENSTRUALSTATE = 52;

  private static final int LAYOUT_ACTIVITYMUSIC = 53;

  private static final int LAYOUT_ACTIVITYMUSICSELECTED = 54;

  private static final int LAYOUT_ACTIVITYOFFLINEMAP = 55;

  private static final int LAYOUT_ACTIVITYOFFLINEMAPSETTINGS = 56;

  private static final int LAYOUT_ACTIVITYPAI = 57;

  private static final int LAYOUT_ACTIVITYPAIFAQ = 58;

  private static final int LAYOUT_ACTIVITYPAIFAQDETAILS = 59;

  private static final int LAYOUT_ACTIVITYPERMISSIONSETTING = 60;

  private static final int LAYOUT_ACTIVITYPERMISSIONSETTINGHELP = 61;

  private static final int LAYOUT_ACTIVITYPHOTOSELECTED = 62;

  private static final int LAYOUT_ACTIVITYPOLITICHE = 63;

  private static final int LAYOUT_ACTIVITYREGIONPICKER = 64;

  private static final int LAYOUT_ACTIVITYREGISTER = 65;

  private static final int LAYOUT_ACTIVITYREMINDERSETTING = 66;

  private static final int LAYOUT_ACTIVITYSAPS = 67;

  private static final int LAYOUT_ACTIVITYSCREENSETTING = 68;

  private static final int LAYOUT_ACTIVITYSETTINGMENSTRUAL = 69;

  private static final int LAYOUT_ACTIVITYSHAREGPSWORKOUTS = 70;

  private static final int LAYOUT_ACTIVITYSHAREGPSWORKOUTSNEW = 71;

  private static final int LAYOUT_ACTIVITYSHAREWORKOUTS = 72;

  private static final int LAYOUT_ACTIVITYSIMPLEWEBVIEW = 73;

  private static final int LAYOUT_ACTIVITYSLEEPFAQ = 74;

  private static final int LAYOUT_ACTIVITYSLEEPPROBLEMS = 75;

  private static final int LAYOUT_ACTIVITYSMSQUICKREPLY = 76;

  private static final int LAYOUT_ACTIVITYSOSTELEPHONE = 77;

  private static final int LAYOUT_ACTIVITYSOSTELEPHONEEDIT = 78;

  /**
   * activity_splash (79) and activity_splash_second (80) get neighbouring numbers, with the
   * shorter name first.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 79;

  private static final int LAYOUT_ACTIVITYSPLASHSECOND = 80;

  private static final int LAYOUT_ACTIVITYSPO2EXPLAIN = 81;

  private static final int LAYOUT_ACTIVITYSTRAVA = 82;

  private static final int LAYOUT_ACTIVITYSTRESSEXPLAIN = 83;

  private static final int LAYOUT_ACTIVITYTHIRDPARTYPROGRAM = 84;

  private static final int LAYOUT_ACTIVITYUSERDATA = 85;

  private static final int LAYOUT_ACTIVITYUSERDATANEW = 86;

  private static final int LAYOUT_ACTIVITYVIDEOSELECT = 87;

  private static final int LAYOUT_ACTIVITYWATCHALARMEDIT = 88;

  private static final int LAYOUT_ACTIVITYWATCHCAMERA = 89;

  private static final int LAYOUT_ACTIVITYWATCHCAMERAWITHPREVIEW = 90;

  private static final int LAYOUT_ACTIVITYWATCHCLEARDATA = 91;

  private static final int LAYOUT_ACTIVITYWATCHFINDWATCH = 92;

  private static final int LAYOUT_ACTIVITYWATCHHEARTRATE = 93;

  private static final int LAYOUT_ACTIVITYWATCHIMAGE = 94;

  private static final int LAYOUT_ACTIVITYWATCHLISTCONTAINER = 95;

  private static final int LAYOUT_ACTIVITYWATCHNOTIFICATION = 96;

  private static final int LAYOUT_ACTIVITYWATCHNOTIFICATIONAPPEDIT = 97;

  private static final int LAYOUT_ACTIVITYWATCHNOTIFICATIONHELP = 98;

  private static final int LAYOUT_ACTIVITYWATCHPASSWORD = 99;

  /**
   * (100 - 1) / 50 = 1, the last number handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYWATCHPASSWORDHELP = 100;

  /**
   * (101 - 1) / 50 = 2; numbers 101 to 150 are handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYWATCHPASSWORDINPUT = 101;

  private static final int LAYOUT_ACTIVITYWATCHREMINDEREDIT = 102;

  private static final int LAYOUT_ACTIVITYWATCHSYSTEM = 103;

  private static final int LAYOUT_ACTIVITYWATCHTHING = 104;

  private static final int LAYOUT_ACTIVITYWATCHUPGRADENEW = 105;

  private static final int LAYOUT_ACTIVITYWATCHWEATHER = 106;

  private static final int LAYOUT_ACTIVITYWATCHWIDGETCONTAINER = 107;

  private static final int LAYOUT_ACTIVITYWATCHFACE = 108;

  /**
   * activity_watchface_center (109) comes before activity_watchface_center2 (110), although
   * ActivityWatchfaceCenter2BindingImpl is imported first. Numbering follows layout names, not
   * class names.
   */
  private static final int LAYOUT_ACTIVITYWATCHFACECENTER = 109;

  /**
   * center2 sorts before center_detail (111) because '2' comes before '_' in character order.
   */
  private static final int LAYOUT_ACTIVITYWATCHFACECENTER2 = 110;

  private static final int LAYOUT_ACTIVITYWATCHFACECENTERDETAIL = 111;

  private static final int LAYOUT_ACTIVITYWATCHFACEDIYINSTALL = 112;

  private static final int LAYOUT_ACTIVITYWATCHFACEEDITHR04 = 113;

  private static final int LAYOUT_ACTIVITYWATCHFACEEDITHRACTIVITY = 114;

  private static final int LAYOUT_ACTIVITYWATCHFACEINSTALL = 115;

  private static final int LAYOUT_ACTIVITYWATCHFACEONLINEDETAIL = 116;

  /**
   * activity_work_outs_lock_screen sorts before activity_workouts_detail (118) because '_' comes
   * before 'o' at the first difference.
   */
  private static final int LAYOUT_ACTIVITYWORKOUTSLOCKSCREEN = 117;

  private static final int LAYOUT_ACTIVITYWORKOUTSDETAIL = 118;

  private static final int LAYOUT_ACTIVITYWORKOUTSDOINGGPS = 119;

  private static final int LAYOUT_ACTIVITYWORKOUTSILLUSTRATE = 120;

  private static final int LAYOUT_ACTIVITYWORKOUTSLISTGPS = 121;

  private static final int LAYOUT_ACTIVITYWORKOUTSLISTGPSNEW = 122;

  /**
   * First number whose layout name does not start with activity_; every activity_ name has already
   * been numbered, from 1 to 122.
   */
  private static final int LAYOUT_ALLACTIVITYDETAILTABITEM = 123;

  private static final int LAYOUT_CUSTOMDIALOG = 124;

  private static final int LAYOUT_DIALOGAGPSOTA = 125;

  private static final int LAYOUT_DIALOGAGREEMENT = 126;

  /**
   * dialog_ai (127) comes before dialog_ai_answer (128) by layout name, the reverse of the order
   * of their imports.
   */
  private static final int LAYOUT_DIALOGAI = 127;

  private static final int LAYOUT_DIALOGAIANSWER = 128;

  private static final int LAYOUT_DIALOGALERTSINGLE = 129;

  private static final int LAYOUT_DIALOGBINDDEVICERUNNING = 130;

  private static final int LAYOUT_DIALOGBRANDSELECT = 131;

  private static final int LAYOUT_DIALOGBULLETEDIT = 132;

  private static final int LAYOUT_DIALOGBULLETPERVIEW = 133;

  private static final int LAYOUT_DIALOGCONFIRMGPSOTA = 134;

  private static final int LAYOUT_DIALOGENVIRONMENTCHANGE = 135;

  private static final int LAYOUT_DIALOGGPSOTA = 136;

  private static final int LAYOUT_DIALOGMEETINGSHARE = 137;

  private static final int LAYOUT_DIALOGMOREAPP = 138;

  private static final int LAYOUT_DIALOGNOTIFICATIONACCESSPERMISSION = 139;

  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSION = 140;

  private static final int LAYOUT_DIALOGOFFLINEAUTHORIZEFAIL = 141;

  private static final int LAYOUT_DIALOGOFFLINEOVERSPACE = 142;

  private static final int LAYOUT_DIALOGOFFLINEMAPOTA = 143;

  private static final int LAYOUT_DIALOGOFFLINEMAPOTASUCCESS = 144;

  private static final int LAYOUT_DIALOGOTACHECK = 145;

  private static final int LAYOUT_DIALOGOTASUCCESS = 146;

  private static final int LAYOUT_DIALOGSELECTGENDER = 147;

  private static final int LAYOUT_DIALOGSELECTUSERPHOTO = 148;

  private static final int LAYOUT_DIALOGSETPASSWORDFIRST = 149;

  /**
   * (150 - 1) / 50 = 2, the last number for internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGSETPASSWORDSECOND = 150;

  /**
   * (151 - 1) / 50 = 3, the first number for internalGetViewDataBinding3.
   */
  private static final int LAYOUT_DIALOGSINGLESELECT = 151;

  private static final int LAYOUT_DIALOGUSERDETAILHEADERPICTURE = 152;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAILBODY = 153;

  private static final int LAYOUT_FRAGMENTBINDDEVICEFAILURE = 154;

  private static final int LAYOUT_FRAGMENTBINDDEVICEFAILUREXP = 155;

  private static final int LAYOUT_FRAGMENTBINDDEVICEPAIR = 156;

  private static final int LAYOUT_FRAGMENTBINDDEVICEPAIRXP = 157;

  private static final int LAYOUT_FRAGMENTBINDDEVICEQJSCONFIRM = 158;

  private static final int LAYOUT_FRAGMENTBINDDEVICEROOT = 159;

  private static final int LAYOUT_FRAGMENTBINDDEVICESEARCH = 160;

  private static final int LAYOUT_FRAGMENTBINDDEVICESUCCESS = 161;

  private static final int LAYOUT_FRAGMENTBINDDEVICESUCCESSXP = 162;

  private static final int LAYOUT_FRAGMENTMYWATCHFACE = 163;

  private static final int LAYOUT_FRAGMENTWATCHFACECOLLECTS = 164;

  private static final int LAYOUT_FRAGMENTWATCHFACEEDITCLOCK = 165;

  private static final int LAYOUT_FRAGMENTWATCHFACEEDITWALLPAGER = 166;

  private static final int LAYOUT_FRAGMENTWATCHFACEEDITWIDGET = 167;

  private static final int LAYOUT_FRAGMENTWATCHFACEINSTALL = 168;

  private static final int LAYOUT_FRAGMENTWATCHFACELIKE = 169;

  private static final int LAYOUT_FRAGMENTWATCHFACELOCAL = 170;

  private static final int LAYOUT_FRAGMENTWATCHFACEONLINE = 171;

  private static final int LAYOUT_FRAGMENTWORKOUTSDOINGMAP = 172;

  private static final int LAYOUT_FRAGMENTWORKOUTSDOINGNORMAL = 173;

  private static final int LAYOUT_FRAGMENTWORKOUTSDOINGREADY = 174;

  /**
   * Its value must equal both the case label 175 and the value INTERNAL_LAYOUT_ID_LOOKUP stores
   * for R.layout.item_meeting. The name of the constant is not used at the case.
   */
  private static final int LAYOUT_ITEMMEETING = 175;

  private static final int LAYOUT_ITEMMEETINGEDIT = 176;

  private static final int LAYOUT_ITEMWORKOUTSDETAILVALUESTART = 177;

  private static final int LAYOUT_ITEMWORKOUTSDOINGVALUESTART = 178;

  private static final int LAYOUT_ITEMWORKOUTSSHAREMAPSTART = 179;

  private static final int LAYOUT_ITEMWORKOUTSSHAREVALUESTART = 180;

  /**
   * The resource name itself begins with layout_, which is why the constant name repeats LAYOUT.
   */
  private static final int LAYOUT_LAYOUTPERMISSIONEXERCISESETTINGDIALOG = 181;

  private static final int LAYOUT_LAYOUTPERMISSIONSETTINGPHONETYPEDIALOG = 182;

  private static final int LAYOUT_LAYOUTWATCHFACESTORAGEFULLDIALOG = 183;

  private static final int LAYOUT_LAYOUTYEARMONTHPICKERDIALOG = 184;

  private static final int LAYOUT_RVCOLLECTSWATCHFACEITEM = 185;

  private static final int LAYOUT_RVINSTALLWATCHFACECENTEDETAILITEM = 186;

  private static final int LAYOUT_RVLIKEWATCHFACEITEM = 187;

  private static final int LAYOUT_RVLOCALCUSTOMIZEWATCHFACEITEM = 188;

  private static final int LAYOUT_RVLOCALMYSYSTEMWATCHFACEITEM = 189;

  private static final int LAYOUT_RVLOCALSYSTEMWATCHFACEITEM = 190;

  /**
   * rv_local_watchface_cente (191) sorts before cente2 (192), and cente2 before cente_detail_item
   * (193), by the same character order as the watchface center names.
   */
  private static final int LAYOUT_RVLOCALWATCHFACECENTE = 191;

  private static final int LAYOUT_RVLOCALWATCHFACECENTE2 = 192;

  private static final int LAYOUT_RVLOCALWATCHFACECENTEDETAILITEM = 193;

  private static final int LAYOUT_RVLOCALWATCHFACECENTEITEM = 194;

  private static final int LAYOUT_RVLOCALWATCHFACECENTEITEM2 = 195;

  private static final int LAYOUT_RVLOCALWATCHFACECENTEITEMNEW = 196;

  private static final int LAYOUT_RVLOCALWATCHFACECENTERONLINEDETAILITEM = 197;

  private static final int LAYOUT_RVLOCALWATCHFACEONLINEDETAILITEM = 198;

  private static final int LAYOUT_RVMENSTRUALSTATEITEM = 199;

  /**
   * (200 - 1) / 50 = 3, the last number for internalGetViewDataBinding3.
   */
  private static final int LAYOUT_RVMENSTRUALSTATEITEMS = 200;

  /**
   * (201 - 1) / 50 = 4, the first number for internalGetViewDataBinding4.
   */
  private static final int LAYOUT_RVONLINEWATCHFACEITEM = 201;

  private static final int LAYOUT_RVSUMMARYSLEEPITEM = 202;

  private static final int LAYOUT_RVSUMMARYSLEEPNAPITEM = 203;

  private static final int LAYOUT_RVWATCHFACEEDITCLOCKITEM = 204;

  private static final int LAYOUT_RVWATCHFACEEDITITEM = 205;

  private static final int LAYOUT_RVWORKOUTSDETAILPACEITEM = 206;

  private static final int LAYOUT_VIEWACTIVITYPAGERCHARTCONTAINER = 207;

  private static final int LAYOUT_VIEWACTIVITYPAGERCHARTCONTAINERPAI = 208;

  private static final int LAYOUT_VIEWACTIVITYPAGERWATCHFACEEDITHR04CONTAINER = 209;

  private static final int LAYOUT_VIEWACTIVITYSPORTPROGRESSALLDETAIL = 210;

  private static final int LAYOUT_VIEWAGPSOTADIALOG = 211;

  private static final int LAYOUT_VIEWAIHEALTHANALYSIS = 212;

  private static final int LAYOUT_VIEWAPPBAR = 213;

  private static final int LAYOUT_VIEWAPPBAREDIT = 214;

  private static final int LAYOUT_VIEWBINDDEVICEHELPITEM = 215;

  private static final int LAYOUT_VIEWBINDDEVICESEARCHITEM = 216;

  private static final int LAYOUT_VIEWBINDPAIRDIALOG = 217;

  private static final int LAYOUT_VIEWBLOODPRESSURESUMMARYITEM = 218;

  private static final int LAYOUT_VIEWCHARTACTIVETIME = 219;

  private static final int LAYOUT_VIEWCHARTALLACTIVETIME = 220;

  private static final int LAYOUT_VIEWCHARTALLCALORIES = 221;

  private static final int LAYOUT_VIEWCHARTALLDISTANCE = 222;

  private static final int LAYOUT_VIEWCHARTALLSTEP = 223;

  private static final int LAYOUT_VIEWCHARTBLOODPRESSURE = 224;

  private static final int LAYOUT_VIEWCHARTCALORIES = 225;

  private static final int LAYOUT_VIEWCHARTDISTANCE = 226;

  private static final int LAYOUT_VIEWCHARTHEARTRATE = 227;

  private static final int LAYOUT_VIEWCHARTPAI = 228;

  private static final int LAYOUT_VIEWCHARTSLEEP = 229;

  /**
   * The constant name reads SPO2 while the resource is view_chart_sp_o2. Only the resource name
   * matters, for both the R field and the tag.
   */
  private static final int LAYOUT_VIEWCHARTSPO2 = 230;

  private static final int LAYOUT_VIEWCHARTSTEP = 231;

  private static final int LAYOUT_VIEWCHARTSTRESS = 232;

  private static final int LAYOUT_VIEWCONTACTSLISTITEM = 233;

  private static final int LAYOUT_VIEWDEFAULTEDITTEXT = 234;

  private static final int LAYOUT_VIEWDEFAULTMENU = 235;

  private static final int LAYOUT_VIEWDEFAULTMENUCARD = 236;

  private static final int LAYOUT_VIEWDEFAULTSHADOWBUTTON = 237;

  private static final int LAYOUT_VIEWDEFAULTSWITCH = 238;

  private static final int LAYOUT_VIEWDETAILCARDPERCENT = 239;

  private static final int LAYOUT_VIEWDEVICEBULLETITEM = 240;

  private static final int LAYOUT_VIEWDEVICEBULLETITEMLEFT = 241;

  private static final int LAYOUT_VIEWDEVICEBULLETITEMRIGHT = 242;

  private static final int LAYOUT_VIEWDEVICEBULLETPREITEMLEFT = 243;

  private static final int LAYOUT_VIEWDEVICEBULLETPREITEMRIGHT = 244;

  private static final int LAYOUT_VIEWDEVICELANGUAGEITEM = 245;

  private static final int LAYOUT_VIEWDEVICELANGUAGEITEMNEW = 246;

  private static final int LAYOUT_VIEWDIALOGWORKOUTSDOINGDISCONNECTED = 247;

  private static final int LAYOUT_VIEWFAQITEM = 248;

  private static final int LAYOUT_VIEWFILEOTADIALOG = 249;

  /**
   * (250 - 1) / 50 = 4, the last number for internalGetViewDataBinding4.
   */
  private static final int LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTS = 250;

  /**
   * (251 - 1) / 50 = 5, the first number for internalGetViewDataBinding5.
   */
  private static final int LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTSDARK = 251;

  private static final int LAYOUT_VIEWGPSWORKOUTSDETIALWORKOUTITEM = 252;

  private static final int LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTS = 253;

  private static final int LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTSNEW = 254;

  private static final int LAYOUT_VIEWHOMECARDPERCENT = 255;

  private static final int LAYOUT_VIEWHOMEMENSTRUAL = 256;

  private static final int LAYOUT_VIEWMAINGUIDEWORKOUTSD = 257;

  private static final int LAYOUT_VIEWMENSTRUALPAGERMONTHCONTAINER = 258;

  private static final int LAYOUT_VIEWMUSICLISTITEM = 259;

  private static final int LAYOUT_VIEWMUSICSELECTITEM = 260;

  private static final int LAYOUT_VIEWPAIFAQITEM = 261;

  private static final int LAYOUT_VIEWPAIPERCENT = 262;

  private static final int LAYOUT_VIEWPERMISSIONSETTINGHELPITEM = 263;

  private static final int LAYOUT_VIEWPERMISSIONSETTINGMENUVIEW = 264;

  private static final int LAYOUT_VIEWPICTURESELECTITEM = 265;

  private static final int LAYOUT_VIEWPROGRESSANDTEXT = 266;

  private static final int LAYOUT_VIEWPROGRESSANDTEXTSTRESS = 267;

  private static final int LAYOUT_VIEWSERVERMAINTENANCE = 268;

  private static final int LAYOUT_VIEWSLEEPDAYITEM = 269;

  private static final int LAYOUT_VIEWSLEEPFAQITEM = 270;

  private static final int LAYOUT_VIEWSLEEPPROBLEMSITEM = 271;

  private static final int LAYOUT_VIEWSUMMARYACTIVETIME = 272;

  private static final int LAYOUT_VIEWSUMMARYBLOODPRESSURE = 273;

  private static final int LAYOUT_VIEWSUMMARYCALORIES = 274;

  private static final int LAYOUT_VIEWSUMMARYDISTANCE = 275;

  private static final int LAYOUT_VIEWSUMMARYHEARTRATE = 276;

  private static final int LAYOUT_VIEWSUMMARYSLEEP = 277;

  private static final int LAYOUT_VIEWSUMMARYSLEEPITEM = 278;

  private static final int LAYOUT_VIEWSUMMARYSPO2 = 279;

  private static final int LAYOUT_VIEWSUMMARYSTEP = 280;

  private static final int LAYOUT_VIEWSUMMARYSTRESS = 281;

  private static final int LAYOUT_VIEWSUMMARYTOPBP = 282;

  private static final int LAYOUT_VIEWSUMMARYTOPHEARTRATE = 283;

  /**
   * view_summary_top_no sits between view_summary_top_heart_rate and view_summary_top_spo2 by
   * name, which fixes it at 284.
   */
  private static final int LAYOUT_VIEWSUMMARYTOPNO = 284;

  private static final int LAYOUT_VIEWSUMMARYTOPSPO2 = 285;

  private static final int LAYOUT_VIEWSUMMARYTOPSTRESS = 286;

  private static final int LAYOUT_VIEWUPGRADEDIALOG = 287;

  private static final int LAYOUT_VIEWUPGRADEOTADIALOG = 288;

  private static final int LAYOUT_VIEWWATCHLISTCONTAINERITEMALARM = 289;

  private static final int LAYOUT_VIEWWATCHLISTCONTAINERITEMREMINDER = 290;

  private static final int LAYOUT_VIEWWATCHLISTCONTAINERITEMWORLDCLOCK = 291;

  /**
   * view_watchface_pager_ccenter (292) and its _online variant (293) come before
   * view_watchface_pager_online (294) because 'c' sorts before 'o'.
   */
  private static final int LAYOUT_VIEWWATCHFACEPAGERCCENTER = 292;

  private static final int LAYOUT_VIEWWATCHFACEPAGERCCENTERONLINE = 293;

  private static final int LAYOUT_VIEWWATCHFACEPAGERONLINE = 294;

  private static final int LAYOUT_VIEWWEEKCHOOSE = 295;

  private static final int LAYOUT_VIEWWIDGETWATCHBRIGHTNESS = 296;

  private static final int LAYOUT_VIEWWIDGETWATCHCLOCK = 297;

  private static final int LAYOUT_VIEWWIDGETWATCHDISPLAYTIMEOUT = 298;

  private static final int LAYOUT_VIEWWORKOUTSDOINGFOOT = 299;

  /**
   * Highest value: (300 - 1) / 50 = 5 is the last block getDataBinder's switch handles. A 301st
   * value would give (301 - 1) / 50 = 6, which has no case there, so getDataBinder would return
   * null for that layout instead of a binding.
   */
  private static final int LAYOUT_WIDGETDEVICEMENU = 300;

  /**
   * Keys are R.layout resource ids and values are the numbers above. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so locating one of 300 keys takes at most 9 probes
   * (2^9 = 512). get on a missing key returns 0, which no constant uses, so 0 means the layout is
   * not one of this module's. The initial capacity of 300 matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(300);

  static {
    // Runs once, when the class is initialized, so the table is complete before getDataBinder
    // first reads it. The LAYOUT_ values are constant variables in the Java sense, so reading them
    // here does not depend on field order. The order of the puts has no effect on lookups, because
    // SparseIntArray keeps its keys sorted whatever the insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_info, LAYOUT_ACTIVITYABOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aflash_pay_result, LAYOUT_ACTIVITYAFLASHPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_analysis, LAYOUT_ACTIVITYAIANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_analysis_detail, LAYOUT_ACTIVITYAIANALYSISDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_analysis_list, LAYOUT_ACTIVITYAIANALYSISLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_meeting_detail, LAYOUT_ACTIVITYAIMEETINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_meeting_detail_share, LAYOUT_ACTIVITYAIMEETINGDETAILSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_meeting_edit, LAYOUT_ACTIVITYAIMEETINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_meeting_list, LAYOUT_ACTIVITYAIMEETINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_detail_activity, LAYOUT_ACTIVITYALLDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_track_setting, LAYOUT_ACTIVITYAUTOTRACKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_device, LAYOUT_ACTIVITYBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_device_help, LAYOUT_ACTIVITYBINDDEVICEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_device_pair, LAYOUT_ACTIVITYBINDDEVICEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_scan, LAYOUT_ACTIVITYBINDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_pressure_explain, LAYOUT_ACTIVITYBLOODPRESSUREEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bullet_comments, LAYOUT_ACTIVITYBULLETCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_edit, LAYOUT_ACTIVITYCARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_scan, LAYOUT_ACTIVITYCARDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_picker, LAYOUT_ACTIVITYCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_activity, LAYOUT_ACTIVITYDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_language, LAYOUT_ACTIVITYDEVICELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_telephone, LAYOUT_ACTIVITYDEVICETELEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_telephone_help, LAYOUT_ACTIVITYDEVICETELEPHONEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_unit, LAYOUT_ACTIVITYDEVICEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_contacts, LAYOUT_ACTIVITYEDITCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_watchface, LAYOUT_ACTIVITYEDITWATCHFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq_details, LAYOUT_ACTIVITYFAQDETAILS);
    // put replaces the value of a key already present. If two entries here named the same
    // resource, only the later number would be kept, and getDataBinder could no longer reach the
    // case for the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq_details_special1, LAYOUT_ACTIVITYFAQDETAILSSPECIAL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_result, LAYOUT_ACTIVITYFEEDBACKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitness, LAYOUT_ACTIVITYFITNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_functions_setting, LAYOUT_ACTIVITYGENERALFUNCTIONSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goals, LAYOUT_ACTIVITYGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gps_info, LAYOUT_ACTIVITYGPSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gps_workouts_settings, LAYOUT_ACTIVITYGPSWORKOUTSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gps_workouts_type, LAYOUT_ACTIVITYGPSWORKOUTSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_desc, LAYOUT_ACTIVITYHEARTRATEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_detail, LAYOUT_ACTIVITYHEARTRATEDETAIL);
    // The value 47 here, case 47 in internalGetViewDataBinding0 and the key
    // layout/activity_login_0 in InnerLayoutIdLookup all refer to the same layout, and all three
    // have to change together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main1, LAYOUT_ACTIVITYMAIN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstrual, LAYOUT_ACTIVITYMENSTRUAL);
    // The R field is spelled activity_menstrual_hellp like the resource, and the tag literal of
    // case 50 uses the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstrual_hellp, LAYOUT_ACTIVITYMENSTRUALHELLP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstrual_nouns, LAYOUT_ACTIVITYMENSTRUALNOUNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstrual_state, LAYOUT_ACTIVITYMENSTRUALSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_selected, LAYOUT_ACTIVITYMUSICSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_map, LAYOUT_ACTIVITYOFFLINEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_map_settings, LAYOUT_ACTIVITYOFFLINEMAPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pai, LAYOUT_ACTIVITYPAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pai_faq, LAYOUT_ACTIVITYPAIFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pai_faq_details, LAYOUT_ACTIVITYPAIFAQDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting, LAYOUT_ACTIVITYPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting_help, LAYOUT_ACTIVITYPERMISSIONSETTINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_selected, LAYOUT_ACTIVITYPHOTOSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_politiche, LAYOUT_ACTIVITYPOLITICHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_picker, LAYOUT_ACTIVITYREGIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder_setting, LAYOUT_ACTIVITYREMINDERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saps, LAYOUT_ACTIVITYSAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_setting, LAYOUT_ACTIVITYSCREENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_menstrual, LAYOUT_ACTIVITYSETTINGMENSTRUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_gps_workouts, LAYOUT_ACTIVITYSHAREGPSWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_gps_workouts_new, LAYOUT_ACTIVITYSHAREGPSWORKOUTSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_workouts, LAYOUT_ACTIVITYSHAREWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_webview, LAYOUT_ACTIVITYSIMPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_faq, LAYOUT_ACTIVITYSLEEPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_problems, LAYOUT_ACTIVITYSLEEPPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_quick_reply, LAYOUT_ACTIVITYSMSQUICKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sos_telephone, LAYOUT_ACTIVITYSOSTELEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sos_telephone_edit, LAYOUT_ACTIVITYSOSTELEPHONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_second, LAYOUT_ACTIVITYSPLASHSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spo2_explain, LAYOUT_ACTIVITYSPO2EXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strava, LAYOUT_ACTIVITYSTRAVA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stress_explain, LAYOUT_ACTIVITYSTRESSEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_program, LAYOUT_ACTIVITYTHIRDPARTYPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_data, LAYOUT_ACTIVITYUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_data_new, LAYOUT_ACTIVITYUSERDATANEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_select, LAYOUT_ACTIVITYVIDEOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_alarm_edit, LAYOUT_ACTIVITYWATCHALARMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_camera, LAYOUT_ACTIVITYWATCHCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_camera_with_preview, LAYOUT_ACTIVITYWATCHCAMERAWITHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_clear_data, LAYOUT_ACTIVITYWATCHCLEARDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_find_watch, LAYOUT_ACTIVITYWATCHFINDWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_heartrate, LAYOUT_ACTIVITYWATCHHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_image, LAYOUT_ACTIVITYWATCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_list_container, LAYOUT_ACTIVITYWATCHLISTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_notification, LAYOUT_ACTIVITYWATCHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_notification_app_edit, LAYOUT_ACTIVITYWATCHNOTIFICATIONAPPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_notification_help, LAYOUT_ACTIVITYWATCHNOTIFICATIONHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_password, LAYOUT_ACTIVITYWATCHPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_password_help, LAYOUT_ACTIVITYWATCHPASSWORDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_password_input, LAYOUT_ACTIVITYWATCHPASSWORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_reminder_edit, LAYOUT_ACTIVITYWATCHREMINDEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_system, LAYOUT_ACTIVITYWATCHSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_thing, LAYOUT_ACTIVITYWATCHTHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_upgrade_new, LAYOUT_ACTIVITYWATCHUPGRADENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_weather, LAYOUT_ACTIVITYWATCHWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_widget_container, LAYOUT_ACTIVITYWATCHWIDGETCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface, LAYOUT_ACTIVITYWATCHFACE);
    // getDataBinder with R.layout.activity_watchface_center gets 109 from this entry and goes to
    // internalGetViewDataBinding2, since (109 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_center, LAYOUT_ACTIVITYWATCHFACECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_center2, LAYOUT_ACTIVITYWATCHFACECENTER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_center_detail, LAYOUT_ACTIVITYWATCHFACECENTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_diy_install, LAYOUT_ACTIVITYWATCHFACEDIYINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_edit_hr04, LAYOUT_ACTIVITYWATCHFACEEDITHR04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_edit_hractivity, LAYOUT_ACTIVITYWATCHFACEEDITHRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_install, LAYOUT_ACTIVITYWATCHFACEINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchface_online_detail, LAYOUT_ACTIVITYWATCHFACEONLINEDETAIL);
    // The R field activity_work_outs_lock_screen keeps the underscores of the resource name, and
    // its number 117 leads to case 117.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_outs_lock_screen, LAYOUT_ACTIVITYWORKOUTSLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workouts_detail, LAYOUT_ACTIVITYWORKOUTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workouts_doing_gps, LAYOUT_ACTIVITYWORKOUTSDOINGGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workouts_illustrate, LAYOUT_ACTIVITYWORKOUTSILLUSTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workouts_list_gps, LAYOUT_ACTIVITYWORKOUTSLISTGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workouts_list_gps_new, LAYOUT_ACTIVITYWORKOUTSLISTGPSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_activity_detail_tab_item, LAYOUT_ALLACTIVITYDETAILTABITEM);
    // custom_dialog has no prefix such as activity_ or dialog_, so its place at 124 comes only
    // from name order: it falls between all_ and dialog_.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agps_ota, LAYOUT_DIALOGAGPSOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai, LAYOUT_DIALOGAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_answer, LAYOUT_DIALOGAIANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_single, LAYOUT_DIALOGALERTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_device_running, LAYOUT_DIALOGBINDDEVICERUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_brand_select, LAYOUT_DIALOGBRANDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bullet_edit, LAYOUT_DIALOGBULLETEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bullet_perview, LAYOUT_DIALOGBULLETPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_gps_ota, LAYOUT_DIALOGCONFIRMGPSOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_environment_change, LAYOUT_DIALOGENVIRONMENTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gps_ota, LAYOUT_DIALOGGPSOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meeting_share, LAYOUT_DIALOGMEETINGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_app, LAYOUT_DIALOGMOREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_access_permission, LAYOUT_DIALOGNOTIFICATIONACCESSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_permission, LAYOUT_DIALOGNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_authorize_fail, LAYOUT_DIALOGOFFLINEAUTHORIZEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_over_space, LAYOUT_DIALOGOFFLINEOVERSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offlinemap_ota, LAYOUT_DIALOGOFFLINEMAPOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offlinemap_ota_success, LAYOUT_DIALOGOFFLINEMAPOTASUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ota_check, LAYOUT_DIALOGOTACHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ota_success, LAYOUT_DIALOGOTASUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_gender, LAYOUT_DIALOGSELECTGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_user_photo, LAYOUT_DIALOGSELECTUSERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_password_first, LAYOUT_DIALOGSETPASSWORDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_password_second, LAYOUT_DIALOGSETPASSWORDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_select, LAYOUT_DIALOGSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_detail_header_picture, LAYOUT_DIALOGUSERDETAILHEADERPICTURE);
    // First fragment_ entry; the fragment layouts take 153 to 174.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_detail_body, LAYOUT_FRAGMENTACTIVITYDETAILBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_failure, LAYOUT_FRAGMENTBINDDEVICEFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_failure_xp, LAYOUT_FRAGMENTBINDDEVICEFAILUREXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_pair, LAYOUT_FRAGMENTBINDDEVICEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_pair_xp, LAYOUT_FRAGMENTBINDDEVICEPAIRXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_qjs_confirm, LAYOUT_FRAGMENTBINDDEVICEQJSCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_root, LAYOUT_FRAGMENTBINDDEVICEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_search, LAYOUT_FRAGMENTBINDDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_success, LAYOUT_FRAGMENTBINDDEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_success_xp, LAYOUT_FRAGMENTBINDDEVICESUCCESSXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_watchface, LAYOUT_FRAGMENTMYWATCHFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_collects, LAYOUT_FRAGMENTWATCHFACECOLLECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_edit_clock, LAYOUT_FRAGMENTWATCHFACEEDITCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_edit_wallpager, LAYOUT_FRAGMENTWATCHFACEEDITWALLPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_edit_widget, LAYOUT_FRAGMENTWATCHFACEEDITWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_install, LAYOUT_FRAGMENTWATCHFACEINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_like, LAYOUT_FRAGMENTWATCHFACELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_local, LAYOUT_FRAGMENTWATCHFACELOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchface_online, LAYOUT_FRAGMENTWATCHFACEONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workouts_doing_map, LAYOUT_FRAGMENTWORKOUTSDOINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workouts_doing_normal, LAYOUT_FRAGMENTWORKOUTSDOINGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workouts_doing_ready, LAYOUT_FRAGMENTWORKOUTSDOINGREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting, LAYOUT_ITEMMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_edit, LAYOUT_ITEMMEETINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workouts_detail_value_start, LAYOUT_ITEMWORKOUTSDETAILVALUESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workouts_doing_value_start, LAYOUT_ITEMWORKOUTSDOINGVALUESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workouts_share_map_start, LAYOUT_ITEMWORKOUTSSHAREMAPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workouts_share_value_start, LAYOUT_ITEMWORKOUTSSHAREVALUESTART);
    // The R field layout_permission_exercise_setting_dialog begins with layout_ because the
    // resource name does.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_permission_exercise_setting_dialog, LAYOUT_LAYOUTPERMISSIONEXERCISESETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_permission_setting_phone_type_dialog, LAYOUT_LAYOUTPERMISSIONSETTINGPHONETYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_watchface_storage_full_dialog, LAYOUT_LAYOUTWATCHFACESTORAGEFULLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_year_month_picker_dialog, LAYOUT_LAYOUTYEARMONTHPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_collects_watchface_item, LAYOUT_RVCOLLECTSWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_install_watchface_cente_detail_item, LAYOUT_RVINSTALLWATCHFACECENTEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_like_watchface_item, LAYOUT_RVLIKEWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_customize_watchface_item, LAYOUT_RVLOCALCUSTOMIZEWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_my_system_watchface_item, LAYOUT_RVLOCALMYSYSTEMWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_system_watchface_item, LAYOUT_RVLOCALSYSTEMWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente, LAYOUT_RVLOCALWATCHFACECENTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente2, LAYOUT_RVLOCALWATCHFACECENTE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente_detail_item, LAYOUT_RVLOCALWATCHFACECENTEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente_item, LAYOUT_RVLOCALWATCHFACECENTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente_item2, LAYOUT_RVLOCALWATCHFACECENTEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_cente_item_new, LAYOUT_RVLOCALWATCHFACECENTEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_center_online_detail_item, LAYOUT_RVLOCALWATCHFACECENTERONLINEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_local_watchface_online_detail_item, LAYOUT_RVLOCALWATCHFACEONLINEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_menstrual_state_item, LAYOUT_RVMENSTRUALSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_menstrual_state_items, LAYOUT_RVMENSTRUALSTATEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_online_watchface_item, LAYOUT_RVONLINEWATCHFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_summary_sleep_item, LAYOUT_RVSUMMARYSLEEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_summary_sleep_nap_item, LAYOUT_RVSUMMARYSLEEPNAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_watchface_edit_clock_item, LAYOUT_RVWATCHFACEEDITCLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_watchface_edit_item, LAYOUT_RVWATCHFACEEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_workouts_detail_pace_item, LAYOUT_RVWORKOUTSDETAILPACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_pager_chart_container, LAYOUT_VIEWACTIVITYPAGERCHARTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_pager_chart_container_pai, LAYOUT_VIEWACTIVITYPAGERCHARTCONTAINERPAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_pager_watchface_edit_hr04_container, LAYOUT_VIEWACTIVITYPAGERWATCHFACEEDITHR04CONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_sport_progress_all_detail, LAYOUT_VIEWACTIVITYSPORTPROGRESSALLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_agps_ota_dialog, LAYOUT_VIEWAGPSOTADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ai_health_analysis, LAYOUT_VIEWAIHEALTHANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_bar, LAYOUT_VIEWAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_bar_edit, LAYOUT_VIEWAPPBAREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bind_device_help_item, LAYOUT_VIEWBINDDEVICEHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bind_device_search_item, LAYOUT_VIEWBINDDEVICESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bind_pair_dialog, LAYOUT_VIEWBINDPAIRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_blood_pressure_summary_item, LAYOUT_VIEWBLOODPRESSURESUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_active_time, LAYOUT_VIEWCHARTACTIVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_all_active_time, LAYOUT_VIEWCHARTALLACTIVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_all_calories, LAYOUT_VIEWCHARTALLCALORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_all_distance, LAYOUT_VIEWCHARTALLDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_all_step, LAYOUT_VIEWCHARTALLSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_blood_pressure, LAYOUT_VIEWCHARTBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_calories, LAYOUT_VIEWCHARTCALORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_distance, LAYOUT_VIEWCHARTDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_heart_rate, LAYOUT_VIEWCHARTHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_pai, LAYOUT_VIEWCHARTPAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_sleep, LAYOUT_VIEWCHARTSLEEP);
    // The R field view_chart_sp_o2 matches the resource name and maps to 230.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_sp_o2, LAYOUT_VIEWCHARTSPO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_step, LAYOUT_VIEWCHARTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chart_stress, LAYOUT_VIEWCHARTSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contacts_list_item, LAYOUT_VIEWCONTACTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_edit_text, LAYOUT_VIEWDEFAULTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_menu, LAYOUT_VIEWDEFAULTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_menu_card, LAYOUT_VIEWDEFAULTMENUCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_shadow_button, LAYOUT_VIEWDEFAULTSHADOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_switch, LAYOUT_VIEWDEFAULTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_card_percent, LAYOUT_VIEWDETAILCARDPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_bullet_item, LAYOUT_VIEWDEVICEBULLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_bullet_item_left, LAYOUT_VIEWDEVICEBULLETITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_bullet_item_right, LAYOUT_VIEWDEVICEBULLETITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_bullet_pre_item_left, LAYOUT_VIEWDEVICEBULLETPREITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_bullet_pre_item_right, LAYOUT_VIEWDEVICEBULLETPREITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_language_item, LAYOUT_VIEWDEVICELANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_language_item_new, LAYOUT_VIEWDEVICELANGUAGEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_workouts_doing_disconnected, LAYOUT_VIEWDIALOGWORKOUTSDOINGDISCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_faq_item, LAYOUT_VIEWFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_file_ota_dialog, LAYOUT_VIEWFILEOTADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workout_type_options_sports, LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workout_type_options_sports_dark, LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTSDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workouts_detial_workout_item, LAYOUT_VIEWGPSWORKOUTSDETIALWORKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workouts_type_my_sports, LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gps_workouts_type_my_sports_new, LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_card_percent, LAYOUT_VIEWHOMECARDPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_menstrual, LAYOUT_VIEWHOMEMENSTRUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_guide_workouts_d, LAYOUT_VIEWMAINGUIDEWORKOUTSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menstrual_pager_month_container, LAYOUT_VIEWMENSTRUALPAGERMONTHCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_music_list_item, LAYOUT_VIEWMUSICLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_music_select_item, LAYOUT_VIEWMUSICSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pai_faq_item, LAYOUT_VIEWPAIFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pai_percent, LAYOUT_VIEWPAIPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_permission_setting_help_item, LAYOUT_VIEWPERMISSIONSETTINGHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_permission_setting_menu_view, LAYOUT_VIEWPERMISSIONSETTINGMENUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_picture_select_item, LAYOUT_VIEWPICTURESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_and_text, LAYOUT_VIEWPROGRESSANDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_and_text_stress, LAYOUT_VIEWPROGRESSANDTEXTSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_server_maintenance, LAYOUT_VIEWSERVERMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_day_item, LAYOUT_VIEWSLEEPDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_faq_item, LAYOUT_VIEWSLEEPFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_problems_item, LAYOUT_VIEWSLEEPPROBLEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_active_time, LAYOUT_VIEWSUMMARYACTIVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_blood_pressure, LAYOUT_VIEWSUMMARYBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_calories, LAYOUT_VIEWSUMMARYCALORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_distance, LAYOUT_VIEWSUMMARYDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_heart_rate, LAYOUT_VIEWSUMMARYHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_sleep, LAYOUT_VIEWSUMMARYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_sleep_item, LAYOUT_VIEWSUMMARYSLEEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_sp_o2, LAYOUT_VIEWSUMMARYSPO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_step, LAYOUT_VIEWSUMMARYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_stress, LAYOUT_VIEWSUMMARYSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_top_bp, LAYOUT_VIEWSUMMARYTOPBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_top_heart_rate, LAYOUT_VIEWSUMMARYTOPHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_top_no, LAYOUT_VIEWSUMMARYTOPNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_top_spo2, LAYOUT_VIEWSUMMARYTOPSPO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_top_stress, LAYOUT_VIEWSUMMARYTOPSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upgrade_dialog, LAYOUT_VIEWUPGRADEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upgrade_ota_dialog, LAYOUT_VIEWUPGRADEOTADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_list_container_item_alarm, LAYOUT_VIEWWATCHLISTCONTAINERITEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_list_container_item_reminder, LAYOUT_VIEWWATCHLISTCONTAINERITEMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_list_container_item_world_clock, LAYOUT_VIEWWATCHLISTCONTAINERITEMWORLDCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watchface_pager_ccenter, LAYOUT_VIEWWATCHFACEPAGERCCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watchface_pager_ccenter_online, LAYOUT_VIEWWATCHFACEPAGERCCENTERONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watchface_pager_online, LAYOUT_VIEWWATCHFACEPAGERONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_week_choose, LAYOUT_VIEWWEEKCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_widget_watch_brightness, LAYOUT_VIEWWIDGETWATCHBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_widget_watch_clock, LAYOUT_VIEWWIDGETWATCHCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_widget_watch_display_timeout, LAYOUT_VIEWWIDGETWATCHDISPLAYTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_workouts_doing_foot, LAYOUT_VIEWWORKOUTSDOINGFOOT);
    // Last put. With 300 distinct resource ids the table holds 300 entries, one for each LAYOUT_
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_device_menu, LAYOUT_WIDGETDEVICEMENU);
  }

  // Internal layout ids 1 to 50, each checked against the tag of its layout
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only getDataBinder calls this private method, after checking that the tag is non-null and
    // that (internalId - 1) / 50 is 0, so internalId is between 1 and 50 here.
    switch(internalId) {
        // Entry for R.layout.activity_about_info: INTERNAL_LAYOUT_ID_LOOKUP gives 1 and (1 - 1) /
        // 50 = 0, so getDataBinder calls this method with internalId 1.
        case  1: {
          // The String literal is the receiver of equals, so any Object tag can be compared. A tag
          // that is not a String, or a String with different text, gives false and reaches the
          // throw.
          if ("layout/activity_about_info_0".equals(tag)) {
            // A new binding object is built on each call, from the component passed to
            // getDataBinder and the root view whose tag was checked; nothing is cached here.
            return new ActivityAboutInfoBindingImpl(component, view);
          }
          // Every case ends with either a return or a throw, so no case falls into the next and no
          // break is needed. The message is the layout name followed by the received tag, which
          // string concatenation converts with toString.
          throw new IllegalArgumentException("The tag for activity_about_info is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          // Example: a view tagged layout/activity_goals_0 that reaches this case gives the
          // message "The tag for activity_account is invalid. Received: layout/activity_goals_0".
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_aflash_pay_result_0".equals(tag)) {
            return new ActivityAflashPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aflash_pay_result is invalid. Received: " + tag);
        }
        // activity_ai_analysis (4), _detail (5) and _list (6) are numbered in name order. A view
        // tagged for the _detail layout fails this case because the comparison covers the whole
        // string.
        case  4: {
          if ("layout/activity_ai_analysis_0".equals(tag)) {
            return new ActivityAiAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_analysis is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_ai_analysis_detail_0".equals(tag)) {
            return new ActivityAiAnalysisDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_analysis_detail is invalid. Received: " + tag);
        }
        // Reached for R.layout.activity_ai_analysis_list: lookup 6, (6 - 1) / 50 = 0.
        case  6: {
          if ("layout/activity_ai_analysis_list_0".equals(tag)) {
            return new ActivityAiAnalysisListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_analysis_list is invalid. Received: " + tag);
        }
        case  7: {
          // The whole string is compared. The tag of activity_ai_meeting_detail_share starts with
          // the same text but does not pass this test, so it reaches the throw.
          if ("layout/activity_ai_meeting_detail_0".equals(tag)) {
            return new ActivityAiMeetingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_meeting_detail is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_ai_meeting_detail_share_0".equals(tag)) {
            return new ActivityAiMeetingDetailShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_meeting_detail_share is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_ai_meeting_edit_0".equals(tag)) {
            return new ActivityAiMeetingEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_meeting_edit is invalid. Received: " + tag);
        }
        // activity_ai_meeting_list (10) closes the four ai_meeting layouts at 7 to 10: detail,
        // detail_share, edit and list, in name order.
        case  10: {
          if ("layout/activity_ai_meeting_list_0".equals(tag)) {
            return new ActivityAiMeetingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_meeting_list is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_all_detail_activity_0".equals(tag)) {
            return new ActivityAllDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_detail_activity is invalid. Received: " + tag);
        }
        // Reached for R.layout.activity_auto_track_setting: lookup 12, (12 - 1) / 50 = 0.
        case  12: {
          if ("layout/activity_auto_track_setting_0".equals(tag)) {
            return new ActivityAutoTrackSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_track_setting is invalid. Received: " + tag);
        }
        // activity_bind_device, activity_bind_device_help and activity_bind_device_pair take 13 to
        // 15 in name order. Each of the three cases accepts only its own full tag, so a view from
        // one never yields the binding of another.
        case  13: {
          if ("layout/activity_bind_device_0".equals(tag)) {
            return new ActivityBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_device is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_bind_device_help_0".equals(tag)) {
            return new ActivityBindDeviceHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_device_help is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_bind_device_pair_0".equals(tag)) {
            return new ActivityBindDevicePairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_device_pair is invalid. Received: " + tag);
        }
        // Nothing in the code ties this literal label to LAYOUT_ACTIVITYBINDSCAN. If either is
        // changed, the other has to be changed by hand; otherwise getDataBinder reaches a case for
        // a different layout and throws.
        case  16: {
          if ("layout/activity_bind_scan_0".equals(tag)) {
            return new ActivityBindScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_scan is invalid. Received: " + tag);
        }
        // Each case calls a different binding class constructor. If two class names were swapped
        // between cases, the tag test would still pass and the wrong binding type would be
        // returned, because the tag check cannot detect this.
        case  17: {
          if ("layout/activity_blood_pressure_explain_0".equals(tag)) {
            return new ActivityBloodPressureExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_pressure_explain is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_bullet_comments_0".equals(tag)) {
            return new ActivityBulletCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bullet_comments is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_card_edit_0".equals(tag)) {
            return new ActivityCardEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_edit is invalid. Received: " + tag);
        }
        // activity_card_edit, activity_card_list and activity_card_scan hold 19 to 21 because
        // edit, list and scan sort in that order.
        case  20: {
          if ("layout/activity_card_list_0".equals(tag)) {
            return new ActivityCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_card_scan_0".equals(tag)) {
            return new ActivityCardScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_scan is invalid. Received: " + tag);
        }
        // Reached for R.layout.activity_change_password: lookup 22, (22 - 1) / 50 = 0.
        case  22: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_city_picker_0".equals(tag)) {
            return new ActivityCityPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_picker is invalid. Received: " + tag);
        }
        // activity_contacts (24) and activity_edit_contacts (30) are unrelated in the numbering;
        // only the letters from the start of the whole name set the order.
        case  24: {
          if ("layout/activity_contacts_0".equals(tag)) {
            return new ActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_detail_activity_0".equals(tag)) {
            return new ActivityDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_activity is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_device_language_0".equals(tag)) {
            return new ActivityDeviceLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_language is invalid. Received: " + tag);
        }
        // activity_device_telephone (27) and activity_device_telephone_help (28) each accept only
        // their own complete tag.
        case  27: {
          if ("layout/activity_device_telephone_0".equals(tag)) {
            return new ActivityDeviceTelephoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_telephone is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_device_telephone_help_0".equals(tag)) {
            return new ActivityDeviceTelephoneHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_telephone_help is invalid. Received: " + tag);
        }
        // This comparison is reached only after R.layout.activity_device_unit has been found in
        // INTERNAL_LAYOUT_ID_LOOKUP and the tag has been found non-null; only then is the text of
        // the tag checked.
        case  29: {
          if ("layout/activity_device_unit_0".equals(tag)) {
            return new ActivityDeviceUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_unit is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_edit_contacts_0".equals(tag)) {
            return new ActivityEditContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_contacts is invalid. Received: " + tag);
        }
        // Reached for R.layout.activity_edit_watchface: lookup 31. The watchface layouts numbered
        // 108 to 116 are handled by a different method.
        case  31: {
          if ("layout/activity_edit_watchface_0".equals(tag)) {
            return new ActivityEditWatchfaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_watchface is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_faq_details_0".equals(tag)) {
            return new ActivityFaqDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq_details is invalid. Received: " + tag);
        }
        case  34: {
          // The special1 part of the resource name sits before the final _0, giving
          // layout/activity_faq_details_special1_0. The tag of activity_faq_details (case 33) is a
          // different string and fails here.
          if ("layout/activity_faq_details_special1_0".equals(tag)) {
            return new ActivityFaqDetailsSpecial1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq_details_special1 is invalid. Received: " + tag);
        }
        // activity_feedback (35) and activity_feedback_result (36) differ by the trailing _result,
        // and each case compares the whole tag.
        case  35: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_feedback_result_0".equals(tag)) {
            return new ActivityFeedbackResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_result is invalid. Received: " + tag);
        }
        // Reached for R.layout.activity_fitness: lookup 37, (37 - 1) / 50 = 0.
        case  37: {
          if ("layout/activity_fitness_0".equals(tag)) {
            return new ActivityFitnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitness is invalid. Received: " + tag);
        }
        // Two kinds of failure are kept apart. A view with no tag never gets this far, because
        // getDataBinder throws RuntimeException first. A tag that exists but names another layout
        // is reported by this case's IllegalArgumentException.
        case  38: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        // The tag literal is the only check on the view; the binding constructor receives the view
        // as soon as the text matches.
        case  39: {
          if ("layout/activity_general_functions_setting_0".equals(tag)) {
            return new ActivityGeneralFunctionsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_functions_setting is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_goals_0".equals(tag)) {
            return new ActivityGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goals is invalid. Received: " + tag);
        }
        // activity_gps_info, activity_gps_workouts_settings and activity_gps_workouts_type take 41
        // to 43 in name order.
        case  41: {
          if ("layout/activity_gps_info_0".equals(tag)) {
            return new ActivityGpsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gps_info is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_gps_workouts_settings_0".equals(tag)) {
            return new ActivityGpsWorkoutsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gps_workouts_settings is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_gps_workouts_type_0".equals(tag)) {
            return new ActivityGpsWorkoutsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gps_workouts_type is invalid. Received: " + tag);
        }
        // activity_guide_page (44) is the only layout between activity_gps_workouts_type (43) and
        // activity_heart_rate_desc (45) in name order, which fixes its number.
        case  44: {
          if ("layout/activity_guide_page_0".equals(tag)) {
            return new ActivityGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
        }
        // activity_heart_rate_desc (45) comes before activity_heart_rate_detail (46) because 's'
        // sorts before 't' after the shared de.
        case  45: {
          if ("layout/activity_heart_rate_desc_0".equals(tag)) {
            return new ActivityHeartRateDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_rate_desc is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_heart_rate_detail_0".equals(tag)) {
            return new ActivityHeartRateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_rate_detail is invalid. Received: " + tag);
        }
        // layout/activity_login_0 is also the InnerLayoutIdLookup key for R.layout.activity_login.
        // So getLayoutId applied to this view's tag yields the id that leads back here: lookup 47,
        // (47 - 1) / 50 = 0, case 47.
        case  47: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Reached for R.layout.activity_main1: lookup 48, (48 - 1) / 50 = 0.
        case  48: {
          if ("layout/activity_main1_0".equals(tag)) {
            return new ActivityMain1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main1 is invalid. Received: " + tag);
        }
        // activity_menstrual (49) is followed by activity_menstrual_hellp (50) in this method,
        // while the _nouns and _state variants are in the next method, because the block boundary
        // falls between 50 and 51.
        case  49: {
          if ("layout/activity_menstrual_0".equals(tag)) {
            return new ActivityMenstrualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menstrual is invalid. Received: " + tag);
        }
        case  50: {
          // The resource and its tag both spell activity_menstrual_hellp. Renaming the layout
          // without also changing this literal and the InnerLayoutIdLookup key would make every
          // attempt to bind it throw.
          if ("layout/activity_menstrual_hellp_0".equals(tag)) {
            return new ActivityMenstrualHellpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menstrual_hellp is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is outside 1 to 50, since every case above returns or throws;
    // getDataBinder passes only numbers from this block.
    return null;
  }

  /**
   * Checks the layout tag and builds the matching view data binding for the layout ids 51 to 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId arrives from getDataBinder in the range 51 to 100, the numbers for which
    // (internalId - 1) / 50 is 1. The tag is already known to be non-null.
    switch(internalId) {
      // First case of this method: getDataBinder sends 51 here because (51 - 1) / 50 = 1, although
      // LAYOUT_ACTIVITYMENSTRUALNOUNS directly follows the last number of the previous block.
      case 51: {
        if ("layout/activity_menstrual_nouns_0".equals(tag)) {
          return new ActivityMenstrualNounsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menstrual_nouns is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_menstrual_state_0".equals(tag)) {
          return new ActivityMenstrualStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menstrual_state is invalid. Received: " + tag);
      }
      // activity_music (53) and activity_music_selected (54) share a prefix. The full-string
      // comparison keeps a view of one from being bound as the other.
      case 53: {
        if ("layout/activity_music_0".equals(tag)) {
          return new ActivityMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_music_selected_0".equals(tag)) {
          return new ActivityMusicSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_selected is invalid. Received: " + tag);
      }
      // activity_offline_map (55) and activity_offline_map_settings (56) share a prefix, and the
      // settings tag fails this test.
      case 55: {
        if ("layout/activity_offline_map_0".equals(tag)) {
          return new ActivityOfflineMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_map is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_offline_map_settings_0".equals(tag)) {
          return new ActivityOfflineMapSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_map_settings is invalid. Received: " + tag);
      }
      // activity_pai, activity_pai_faq and activity_pai_faq_details (57 to 59) form a chain of
      // names in which each extends the previous one. Each case still requires its own complete
      // tag.
      case 57: {
        if ("layout/activity_pai_0".equals(tag)) {
          return new ActivityPaiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pai is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_pai_faq_0".equals(tag)) {
          return new ActivityPaiFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pai_faq is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_pai_faq_details_0".equals(tag)) {
          return new ActivityPaiFaqDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pai_faq_details is invalid. Received: " + tag);
      }
      // activity_permission_setting (60) and its _help variant (61) each accept only their own
      // complete tag.
      case 60: {
        if ("layout/activity_permission_setting_0".equals(tag)) {
          return new ActivityPermissionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_permission_setting_help_0".equals(tag)) {
          return new ActivityPermissionSettingHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_setting_help is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_photo_selected_0".equals(tag)) {
          return new ActivityPhotoSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_selected is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_politiche: lookup 63, (63 - 1) / 50 = 1.
      case 63: {
        if ("layout/activity_politiche_0".equals(tag)) {
          return new ActivityPoliticheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_politiche is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_region_picker: lookup 64, (64 - 1) / 50 = 1.
      // activity_city_picker, a similar name, is number 23 and is handled in the first block.
      case 64: {
        if ("layout/activity_region_picker_0".equals(tag)) {
          return new ActivityRegionPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_picker is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_reminder_setting_0".equals(tag)) {
          return new ActivityReminderSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminder_setting is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/activity_saps_0".equals(tag)) {
          return new ActivitySapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saps is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_screen_setting: lookup 68, (68 - 1) / 50 = 1.
      case 68: {
        if ("layout/activity_screen_setting_0".equals(tag)) {
          return new ActivityScreenSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_setting is invalid. Received: " + tag);
      }
      // activity_setting_menstrual (69) lies far from activity_menstrual (49) because numbering
      // goes by the first words of the name.
      case 69: {
        if ("layout/activity_setting_menstrual_0".equals(tag)) {
          return new ActivitySettingMenstrualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_menstrual is invalid. Received: " + tag);
      }
      // activity_share_gps_workouts (70), its _new variant (71) and activity_share_workouts (72)
      // follow name order. gps_workouts comes before gps_workouts_new, and share_gps comes before
      // share_workouts because 'g' sorts before 'w'.
      case 70: {
        if ("layout/activity_share_gps_workouts_0".equals(tag)) {
          return new ActivityShareGpsWorkoutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_gps_workouts is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/activity_share_gps_workouts_new_0".equals(tag)) {
          return new ActivityShareGpsWorkoutsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_gps_workouts_new is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/activity_share_workouts_0".equals(tag)) {
          return new ActivityShareWorkoutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_workouts is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/activity_simple_webview_0".equals(tag)) {
          return new ActivitySimpleWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_webview is invalid. Received: " + tag);
      }
      // activity_sleep_faq (74) and activity_sleep_problems (75) are numbered by name, faq before
      // problems.
      case 74: {
        if ("layout/activity_sleep_faq_0".equals(tag)) {
          return new ActivitySleepFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_faq is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/activity_sleep_problems_0".equals(tag)) {
          return new ActivitySleepProblemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_problems is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/activity_sms_quick_reply_0".equals(tag)) {
          return new ActivitySmsQuickReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_quick_reply is invalid. Received: " + tag);
      }
      // activity_sos_telephone (77) and its _edit variant (78) each compare their whole tag; the
      // shorter name takes the lower number.
      case 77: {
        if ("layout/activity_sos_telephone_0".equals(tag)) {
          return new ActivitySosTelephoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sos_telephone is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/activity_sos_telephone_edit_0".equals(tag)) {
          return new ActivitySosTelephoneEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sos_telephone_edit is invalid. Received: " + tag);
      }
      case 79: {
        // A view tagged layout/activity_splash_second_0 that arrives here fails this test, even
        // though its tag begins with layout/activity_splash, because equals compares the whole
        // text. Case 80 handles that tag.
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/activity_splash_second_0".equals(tag)) {
          return new ActivitySplashSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_second is invalid. Received: " + tag);
      }
      // The resource name carries spo2 in lower case and the tag repeats it. The class name
      // ActivitySpo2ExplainBindingImpl is not part of the check.
      case 81: {
        if ("layout/activity_spo2_explain_0".equals(tag)) {
          return new ActivitySpo2ExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spo2_explain is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/activity_strava_0".equals(tag)) {
          return new ActivityStravaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_strava is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/activity_stress_explain_0".equals(tag)) {
          return new ActivityStressExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stress_explain is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/activity_third_party_program_0".equals(tag)) {
          return new ActivityThirdPartyProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_program is invalid. Received: " + tag);
      }
      // activity_user_data (85) and activity_user_data_new (86) produce different binding classes,
      // and the tag decides which one is valid for the number passed in.
      case 85: {
        if ("layout/activity_user_data_0".equals(tag)) {
          return new ActivityUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/activity_user_data_new_0".equals(tag)) {
          return new ActivityUserDataNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_data_new is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/activity_video_select_0".equals(tag)) {
          return new ActivityVideoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_select is invalid. Received: " + tag);
      }
      // activity_watch_alarm_edit (88) starts the run of activity_watch_ layouts, which continues
      // through 107 across this method and the next.
      case 88: {
        if ("layout/activity_watch_alarm_edit_0".equals(tag)) {
          return new ActivityWatchAlarmEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_alarm_edit is invalid. Received: " + tag);
      }
      // activity_watch_camera (89) comes before activity_watch_camera_with_preview (90) in name
      // order. The two cases do not overlap because their tags differ in full.
      case 89: {
        if ("layout/activity_watch_camera_0".equals(tag)) {
          return new ActivityWatchCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_camera is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/activity_watch_camera_with_preview_0".equals(tag)) {
          return new ActivityWatchCameraWithPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_camera_with_preview is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_watch_clear_data: lookup 91, (91 - 1) / 50 = 1.
      case 91: {
        if ("layout/activity_watch_clear_data_0".equals(tag)) {
          return new ActivityWatchClearDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_clear_data is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/activity_watch_find_watch_0".equals(tag)) {
          return new ActivityWatchFindWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_find_watch is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_watch_heartrate_0".equals(tag)) {
          return new ActivityWatchHeartrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_heartrate is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/activity_watch_image_0".equals(tag)) {
          return new ActivityWatchImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_image is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_watch_list_container: lookup 95, (95 - 1) / 50 = 1.
      case 95: {
        if ("layout/activity_watch_list_container_0".equals(tag)) {
          return new ActivityWatchListContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_list_container is invalid. Received: " + tag);
      }
      // Three notification layouts take 96 to 98: activity_watch_notification, then _app_edit,
      // then _help, since 'a' sorts before 'h'.
      case 96: {
        if ("layout/activity_watch_notification_0".equals(tag)) {
          return new ActivityWatchNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_notification is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/activity_watch_notification_app_edit_0".equals(tag)) {
          return new ActivityWatchNotificationAppEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_notification_app_edit is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/activity_watch_notification_help_0".equals(tag)) {
          return new ActivityWatchNotificationHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_notification_help is invalid. Received: " + tag);
      }
      // activity_watch_password (99) and its _help variant (100) stay in this method, while _input
      // (101) falls into the next block, even though all three share the prefix.
      case 99: {
        if ("layout/activity_watch_password_0".equals(tag)) {
          return new ActivityWatchPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_password is invalid. Received: " + tag);
      }
      // (100 - 1) / 50 = 1, so this is the last case getDataBinder routes to this method; 101 goes
      // to internalGetViewDataBinding2.
      case 100: {
        if ("layout/activity_watch_password_help_0".equals(tag)) {
          return new ActivityWatchPasswordHelpBindingImpl(component, view);
        }
        // The message carries the tag that was received, which helps tell a view inflated from
        // another layout apart from one whose tag text has been altered.
        throw new IllegalArgumentException("The tag for activity_watch_password_help is invalid. Received: " + tag);
      }
    }
    // Only an internalId outside 51 to 100 gets here, because each case returns or throws.
    return null;
  }

  /**
   * Maps layout ids 101 to 150 to their generated binding implementations, checking
   * the layout tag of each before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case label must equal the LAYOUT_ constant of the layout it builds. The labels here run
    // from 101 to 150, and this method is reached only with those numbers.
    switch(internalId) {
      // First case of this block: (101 - 1) / 50 = 2.
      case  101: {
        if ("layout/activity_watch_password_input_0".equals(tag)) {
          return new ActivityWatchPasswordInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_password_input is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/activity_watch_reminder_edit_0".equals(tag)) {
          return new ActivityWatchReminderEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_reminder_edit is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/activity_watch_system_0".equals(tag)) {
          return new ActivityWatchSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_system is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_watch_thing: lookup 104, (104 - 1) / 50 = 2.
      case  104: {
        if ("layout/activity_watch_thing_0".equals(tag)) {
          return new ActivityWatchThingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_thing is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/activity_watch_upgrade_new_0".equals(tag)) {
          return new ActivityWatchUpgradeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_upgrade_new is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/activity_watch_weather_0".equals(tag)) {
          return new ActivityWatchWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_weather is invalid. Received: " + tag);
      }
      // activity_watch_widget_container (107) is the last activity_watch_ name. activity_watchface
      // follows at 108 because '_' sorts before 'f'.
      case  107: {
        if ("layout/activity_watch_widget_container_0".equals(tag)) {
          return new ActivityWatchWidgetContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_widget_container is invalid. Received: " + tag);
      }
      // activity_watchface (108) opens a run of watchface layouts that ends at 116; each number is
      // fixed by name order among them.
      case  108: {
        if ("layout/activity_watchface_0".equals(tag)) {
          return new ActivityWatchfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/activity_watchface_center_0".equals(tag)) {
          return new ActivityWatchfaceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_center is invalid. Received: " + tag);
      }
      case  110: {
        // The tag here is layout/activity_watchface_center2_0, with the 2 before the _0. The
        // center tag of case 109 does not match it, and neither does the center_detail tag of case
        // 111.
        if ("layout/activity_watchface_center2_0".equals(tag)) {
          return new ActivityWatchfaceCenter2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_center2 is invalid. Received: " + tag);
      }
      // activity_watchface_center_detail (111) comes after center2 (110), and its tag fails cases
      // 109 and 110.
      case  111: {
        if ("layout/activity_watchface_center_detail_0".equals(tag)) {
          return new ActivityWatchfaceCenterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_center_detail is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/activity_watchface_diy_install_0".equals(tag)) {
          return new ActivityWatchfaceDiyInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_diy_install is invalid. Received: " + tag);
      }
      // The hr04 in the resource name is kept exactly in the tag. Renaming the layout would
      // require the same change to this literal, to the InnerLayoutIdLookup key and to the
      // R.layout reference in INTERNAL_LAYOUT_ID_LOOKUP.
      case  113: {
        if ("layout/activity_watchface_edit_hr04_0".equals(tag)) {
          return new ActivityWatchfaceEditHr04BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_edit_hr04 is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/activity_watchface_edit_hractivity_0".equals(tag)) {
          return new ActivityWatchfaceEditHractivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_edit_hractivity is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/activity_watchface_install_0".equals(tag)) {
          return new ActivityWatchfaceInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_install is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_watchface_online_detail: lookup 116, (116 - 1) / 50 = 2.
      case  116: {
        if ("layout/activity_watchface_online_detail_0".equals(tag)) {
          return new ActivityWatchfaceOnlineDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_online_detail is invalid. Received: " + tag);
      }
      case  117: {
        // The resource is named activity_work_outs_lock_screen, with underscores that the other
        // workouts layouts do not have. The tag and the class name
        // ActivityWorkOutsLockScreenBindingImpl both follow that form.
        if ("layout/activity_work_outs_lock_screen_0".equals(tag)) {
          return new ActivityWorkOutsLockScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_outs_lock_screen is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/activity_workouts_detail_0".equals(tag)) {
          return new ActivityWorkoutsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_detail is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_workouts_doing_gps: lookup 119, (119 - 1) / 50 = 2.
      case  119: {
        if ("layout/activity_workouts_doing_gps_0".equals(tag)) {
          return new ActivityWorkoutsDoingGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_doing_gps is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_workouts_illustrate: lookup 120, (120 - 1) / 50 = 2.
      case  120: {
        if ("layout/activity_workouts_illustrate_0".equals(tag)) {
          return new ActivityWorkoutsIllustrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_illustrate is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/activity_workouts_list_gps_0".equals(tag)) {
          return new ActivityWorkoutsListGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_list_gps is invalid. Received: " + tag);
      }
      // activity_workouts_list_gps_new (122) is the last activity_ layout. Its tag differs from
      // case 121's by the _new before the _0.
      case  122: {
        if ("layout/activity_workouts_list_gps_new_0".equals(tag)) {
          return new ActivityWorkoutsListGpsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_list_gps_new is invalid. Received: " + tag);
      }
      // all_activity_detail_tab_item is the first layout outside the activity_ prefix, so it
      // follows 122 directly. The number depends on name order, not on the kind of screen the
      // layout serves.
      case  123: {
        if ("layout/all_activity_detail_tab_item_0".equals(tag)) {
          return new AllActivityDetailTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_activity_detail_tab_item is invalid. Received: " + tag);
      }
      // Reached for R.layout.custom_dialog: lookup 124, (124 - 1) / 50 = 2.
      case  124: {
        if ("layout/custom_dialog_0".equals(tag)) {
          return new CustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
      }
      // dialog_agps_ota (125) opens the dialog_ layouts, which run to 152 across this method and
      // the next.
      case  125: {
        if ("layout/dialog_agps_ota_0".equals(tag)) {
          return new DialogAgpsOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agps_ota is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  127: {
        // dialog_ai (127) and dialog_ai_answer (128) are numbered by layout name, shorter first,
        // even though their binding classes appear in the reverse order among the imports. The tag
        // decides which class is built.
        if ("layout/dialog_ai_0".equals(tag)) {
          return new DialogAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/dialog_ai_answer_0".equals(tag)) {
          return new DialogAiAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_answer is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/dialog_alert_single_0".equals(tag)) {
          return new DialogAlertSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_single is invalid. Received: " + tag);
      }
      // Reached for R.layout.dialog_bind_device_running: lookup 130, (130 - 1) / 50 = 2.
      case  130: {
        if ("layout/dialog_bind_device_running_0".equals(tag)) {
          return new DialogBindDeviceRunningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_device_running is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/dialog_brand_select_0".equals(tag)) {
          return new DialogBrandSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_brand_select is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/dialog_bullet_edit_0".equals(tag)) {
          return new DialogBulletEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bullet_edit is invalid. Received: " + tag);
      }
      case  133: {
        // The resource name is dialog_bullet_perview, and both this tag and the
        // InnerLayoutIdLookup key use that spelling. They must stay identical to each other and to
        // the resource.
        if ("layout/dialog_bullet_perview_0".equals(tag)) {
          return new DialogBulletPerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bullet_perview is invalid. Received: " + tag);
      }
      // dialog_confirm_gps_ota (134) and dialog_gps_ota (136) are separate layouts, and each tag
      // passes only its own case.
      case  134: {
        if ("layout/dialog_confirm_gps_ota_0".equals(tag)) {
          return new DialogConfirmGpsOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_gps_ota is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/dialog_environment_change_0".equals(tag)) {
          return new DialogEnvironmentChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_environment_change is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/dialog_gps_ota_0".equals(tag)) {
          return new DialogGpsOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gps_ota is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/dialog_meeting_share_0".equals(tag)) {
          return new DialogMeetingShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_meeting_share is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/dialog_more_app_0".equals(tag)) {
          return new DialogMoreAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more_app is invalid. Received: " + tag);
      }
      // dialog_notification_access_permission (139) comes before dialog_notification_permission
      // (140) because 'a' sorts before 'p'.
      case  139: {
        if ("layout/dialog_notification_access_permission_0".equals(tag)) {
          return new DialogNotificationAccessPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_access_permission is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/dialog_notification_permission_0".equals(tag)) {
          return new DialogNotificationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/dialog_offline_authorize_fail_0".equals(tag)) {
          return new DialogOfflineAuthorizeFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_authorize_fail is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/dialog_offline_over_space_0".equals(tag)) {
          return new DialogOfflineOverSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_over_space is invalid. Received: " + tag);
      }
      // dialog_offline_over_space (142) comes before dialog_offlinemap_ota (143) because '_' sorts
      // before 'm' at the first difference after offline.
      case  143: {
        if ("layout/dialog_offlinemap_ota_0".equals(tag)) {
          return new DialogOfflinemapOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offlinemap_ota is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/dialog_offlinemap_ota_success_0".equals(tag)) {
          return new DialogOfflinemapOtaSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offlinemap_ota_success is invalid. Received: " + tag);
      }
      // dialog_ota_check (145) and dialog_ota_success (146) are distinct layouts with distinct
      // bindings; only the tag text selects between them.
      case  145: {
        if ("layout/dialog_ota_check_0".equals(tag)) {
          return new DialogOtaCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ota_check is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/dialog_ota_success_0".equals(tag)) {
          return new DialogOtaSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ota_success is invalid. Received: " + tag);
      }
      // Reached for R.layout.dialog_select_gender: lookup 147, (147 - 1) / 50 = 2.
      case  147: {
        if ("layout/dialog_select_gender_0".equals(tag)) {
          return new DialogSelectGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_gender is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/dialog_select_user_photo_0".equals(tag)) {
          return new DialogSelectUserPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_user_photo is invalid. Received: " + tag);
      }
      // dialog_set_password_first (149) and dialog_set_password_second (150) take adjacent
      // numbers, with first sorting before second.
      case  149: {
        if ("layout/dialog_set_password_first_0".equals(tag)) {
          return new DialogSetPasswordFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_password_first is invalid. Received: " + tag);
      }
      // (150 - 1) / 50 = 2, which places the last case of this method here; 151 belongs to
      // internalGetViewDataBinding3.
      case  150: {
        if ("layout/dialog_set_password_second_0".equals(tag)) {
          return new DialogSetPasswordSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_password_second is invalid. Received: " + tag);
      }
    }
    // Returns null only for an internalId that is not between 101 and 150.
    return null;
  }

  
  // Maps internal layout ids 151 to 200 to their generated binding classes; any other id gives null.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // getDataBinder selects this method when (internalId - 1) / 50 is 3, so every internalId seen
    // here is one of the fifty case labels.
    switch(internalId) {
      // First case of this block, reached because (151 - 1) / 50 = 3.
      case  151: {
        if ("layout/dialog_single_select_0".equals(tag)) {
          return new DialogSingleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_select is invalid. Received: " + tag);
      }
      // dialog_user_detail_header_picture (152) is the last dialog_ layout. Only it and
      // dialog_single_select (151) are dialog_ layouts handled by this method.
      case  152: {
        if ("layout/dialog_user_detail_header_picture_0".equals(tag)) {
          return new DialogUserDetailHeaderPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_detail_header_picture is invalid. Received: " + tag);
      }
      // fragment_activity_detail_body (153) starts the fragment_ layouts, which run to 174.
      case  153: {
        if ("layout/fragment_activity_detail_body_0".equals(tag)) {
          return new FragmentActivityDetailBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_detail_body is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_bind_device_failure_0".equals(tag)) {
          return new FragmentBindDeviceFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_failure is invalid. Received: " + tag);
      }
      // fragment_bind_device_failure (154) and fragment_bind_device_failure_xp (155) have separate
      // cases. The xp tag fails case 154, and the plain tag fails this one.
      case  155: {
        if ("layout/fragment_bind_device_failure_xp_0".equals(tag)) {
          return new FragmentBindDeviceFailureXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_failure_xp is invalid. Received: " + tag);
      }
      // fragment_bind_device_pair (156) and its _xp variant (157) each compare their full tag.
      case  156: {
        if ("layout/fragment_bind_device_pair_0".equals(tag)) {
          return new FragmentBindDevicePairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_pair is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_bind_device_pair_xp_0".equals(tag)) {
          return new FragmentBindDevicePairXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_pair_xp is invalid. Received: " + tag);
      }
      // The qjs in the resource name appears unchanged in the tag, and only that exact text
      // passes.
      case  158: {
        if ("layout/fragment_bind_device_qjs_confirm_0".equals(tag)) {
          return new FragmentBindDeviceQjsConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_qjs_confirm is invalid. Received: " + tag);
      }
      // Reached for R.layout.fragment_bind_device_root: lookup 159, (159 - 1) / 50 = 3.
      case  159: {
        if ("layout/fragment_bind_device_root_0".equals(tag)) {
          return new FragmentBindDeviceRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_root is invalid. Received: " + tag);
      }
      // Reached for R.layout.fragment_bind_device_search: lookup 160, (160 - 1) / 50 = 3.
      case  160: {
        if ("layout/fragment_bind_device_search_0".equals(tag)) {
          return new FragmentBindDeviceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_search is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_bind_device_success_0".equals(tag)) {
          return new FragmentBindDeviceSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_success is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_bind_device_success_xp_0".equals(tag)) {
          return new FragmentBindDeviceSuccessXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_success_xp is invalid. Received: " + tag);
      }
      // fragment_my_watchface (163) sits between the fragment_bind_device_ and fragment_watchface_
      // names by its letter m.
      case  163: {
        if ("layout/fragment_my_watchface_0".equals(tag)) {
          return new FragmentMyWatchfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_watchface is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_watchface_collects_0".equals(tag)) {
          return new FragmentWatchfaceCollectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_collects is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_watchface_edit_clock_0".equals(tag)) {
          return new FragmentWatchfaceEditClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_edit_clock is invalid. Received: " + tag);
      }
      case  166: {
        // The resource name is fragment_watchface_edit_wallpager. This literal has to match it
        // character for character, as does the key in InnerLayoutIdLookup.
        if ("layout/fragment_watchface_edit_wallpager_0".equals(tag)) {
          return new FragmentWatchfaceEditWallpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_edit_wallpager is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_watchface_edit_widget_0".equals(tag)) {
          return new FragmentWatchfaceEditWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_edit_widget is invalid. Received: " + tag);
      }
      // Reached for R.layout.fragment_watchface_install: lookup 168. activity_watchface_install
      // (115) is a separate layout handled by the previous method.
      case  168: {
        if ("layout/fragment_watchface_install_0".equals(tag)) {
          return new FragmentWatchfaceInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_install is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_watchface_like_0".equals(tag)) {
          return new FragmentWatchfaceLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_like is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_watchface_local_0".equals(tag)) {
          return new FragmentWatchfaceLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_local is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_watchface_online_0".equals(tag)) {
          return new FragmentWatchfaceOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_online is invalid. Received: " + tag);
      }
      // fragment_workouts_doing_map, _normal and _ready (172 to 174) follow name order: map,
      // normal, ready.
      case  172: {
        if ("layout/fragment_workouts_doing_map_0".equals(tag)) {
          return new FragmentWorkoutsDoingMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts_doing_map is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_workouts_doing_normal_0".equals(tag)) {
          return new FragmentWorkoutsDoingNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts_doing_normal is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_workouts_doing_ready_0".equals(tag)) {
          return new FragmentWorkoutsDoingReadyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts_doing_ready is invalid. Received: " + tag);
      }
      // item_meeting (175) begins the item_ layouts. item_meeting_edit (176) has its own tag, so a
      // view from one cannot satisfy the other's case.
      case  175: {
        if ("layout/item_meeting_0".equals(tag)) {
          return new ItemMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_meeting_edit_0".equals(tag)) {
          return new ItemMeetingEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_edit is invalid. Received: " + tag);
      }
      // item_workouts_detail_value_start, _doing_value_start, _share_map_start and
      // _share_value_start take 177 to 180 in name order.
      case  177: {
        if ("layout/item_workouts_detail_value_start_0".equals(tag)) {
          return new ItemWorkoutsDetailValueStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workouts_detail_value_start is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_workouts_doing_value_start_0".equals(tag)) {
          return new ItemWorkoutsDoingValueStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workouts_doing_value_start is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/item_workouts_share_map_start_0".equals(tag)) {
          return new ItemWorkoutsShareMapStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workouts_share_map_start is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_workouts_share_value_start_0".equals(tag)) {
          return new ItemWorkoutsShareValueStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workouts_share_value_start is invalid. Received: " + tag);
      }
      case  181: {
        // The resource name itself starts with layout_, so the tag reads
        // layout/layout_permission_exercise_setting_dialog_0, with the word layout twice. The
        // prefix before the slash and the name after it are separate parts.
        if ("layout/layout_permission_exercise_setting_dialog_0".equals(tag)) {
          return new LayoutPermissionExerciseSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_exercise_setting_dialog is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/layout_permission_setting_phone_type_dialog_0".equals(tag)) {
          return new LayoutPermissionSettingPhoneTypeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_setting_phone_type_dialog is invalid. Received: " + tag);
      }
      // Reached for R.layout.layout_watchface_storage_full_dialog: lookup 183, (183 - 1) / 50 = 3.
      case  183: {
        if ("layout/layout_watchface_storage_full_dialog_0".equals(tag)) {
          return new LayoutWatchfaceStorageFullDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_watchface_storage_full_dialog is invalid. Received: " + tag);
      }
      // Reached for R.layout.layout_year_month_picker_dialog: lookup 184, (184 - 1) / 50 = 3.
      case  184: {
        if ("layout/layout_year_month_picker_dialog_0".equals(tag)) {
          return new LayoutYearMonthPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_year_month_picker_dialog is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/rv_collects_watchface_item_0".equals(tag)) {
          return new RvCollectsWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_collects_watchface_item is invalid. Received: " + tag);
      }
      case  186: {
        // The resource name uses cente, and the tag repeats it.
        // rv_local_watchface_cente_detail_item (193) is a different layout with its own case.
        if ("layout/rv_install_watchface_cente_detail_item_0".equals(tag)) {
          return new RvInstallWatchfaceCenteDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_install_watchface_cente_detail_item is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/rv_like_watchface_item_0".equals(tag)) {
          return new RvLikeWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_like_watchface_item is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/rv_local_customize_watchface_item_0".equals(tag)) {
          return new RvLocalCustomizeWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_customize_watchface_item is invalid. Received: " + tag);
      }
      // rv_local_my_system_watchface_item (189) and rv_local_system_watchface_item (190) differ by
      // my_, and each tag passes only its own case.
      case  189: {
        if ("layout/rv_local_my_system_watchface_item_0".equals(tag)) {
          return new RvLocalMySystemWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_my_system_watchface_item is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/rv_local_system_watchface_item_0".equals(tag)) {
          return new RvLocalSystemWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_system_watchface_item is invalid. Received: " + tag);
      }
      // rv_local_watchface_cente (191), rv_local_watchface_cente2 (192) and
      // rv_local_watchface_cente_detail_item (193) are ordered with '2' before '_'. The same rule
      // places activity_watchface_center2 before activity_watchface_center_detail.
      case  191: {
        if ("layout/rv_local_watchface_cente_0".equals(tag)) {
          return new RvLocalWatchfaceCenteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente is invalid. Received: " + tag);
      }
      case  192: {
        // Only the tag layout/rv_local_watchface_cente2_0 passes; the tag of case 191 lacks the 2
        // and fails here.
        if ("layout/rv_local_watchface_cente2_0".equals(tag)) {
          return new RvLocalWatchfaceCente2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente2 is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/rv_local_watchface_cente_detail_item_0".equals(tag)) {
          return new RvLocalWatchfaceCenteDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_detail_item is invalid. Received: " + tag);
      }
      // rv_local_watchface_cente_item (194), _item2 (195) and _item_new (196) follow the same
      // ordering as the other names, with '2' before '_'.
      case  194: {
        if ("layout/rv_local_watchface_cente_item_0".equals(tag)) {
          return new RvLocalWatchfaceCenteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_item is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/rv_local_watchface_cente_item2_0".equals(tag)) {
          return new RvLocalWatchfaceCenteItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_item2 is invalid. Received: " + tag);
      }
      // Reached for R.layout.rv_local_watchface_cente_item_new: lookup 196, (196 - 1) / 50 = 3.
      case  196: {
        if ("layout/rv_local_watchface_cente_item_new_0".equals(tag)) {
          return new RvLocalWatchfaceCenteItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_item_new is invalid. Received: " + tag);
      }
      // rv_local_watchface_center_online_detail_item (197) sorts after all the cente entries
      // because 'r' sorts after both '_' and '2'.
      case  197: {
        if ("layout/rv_local_watchface_center_online_detail_item_0".equals(tag)) {
          return new RvLocalWatchfaceCenterOnlineDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_center_online_detail_item is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/rv_local_watchface_online_detail_item_0".equals(tag)) {
          return new RvLocalWatchfaceOnlineDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_online_detail_item is invalid. Received: " + tag);
      }
      // rv_menstrual_state_item (199) and rv_menstrual_state_items (200) differ by one trailing s;
      // the whole-string comparison is what keeps them apart.
      case  199: {
        if ("layout/rv_menstrual_state_item_0".equals(tag)) {
          return new RvMenstrualStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_menstrual_state_item is invalid. Received: " + tag);
      }
      // (200 - 1) / 50 = 3, the last number of this block.
      case  200: {
        if ("layout/rv_menstrual_state_items_0".equals(tag)) {
          return new RvMenstrualStateItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_menstrual_state_items is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Checks the view tag and builds the matching binding implementation
   * for the internal layout ids 201 to 250.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases 201 to 250. As in the other blocks, the tag is non-null on entry, and each case either
    // returns a new binding object per call or throws.
    switch(internalId) {
      // First case of this method: (201 - 1) / 50 = 4.
      case  201: {
        if ("layout/rv_online_watchface_item_0".equals(tag)) {
          return new RvOnlineWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_online_watchface_item is invalid. Received: " + tag);
      }
      // rv_summary_sleep_item (202) and rv_summary_sleep_nap_item (203) share their start and
      // their end, and the nap tag fails this comparison.
      case  202: {
        if ("layout/rv_summary_sleep_item_0".equals(tag)) {
          return new RvSummarySleepItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_summary_sleep_item is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/rv_summary_sleep_nap_item_0".equals(tag)) {
          return new RvSummarySleepNapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_summary_sleep_nap_item is invalid. Received: " + tag);
      }
      // rv_watchface_edit_clock_item (204) comes before rv_watchface_edit_item (205) because 'c'
      // sorts before 'i'.
      case  204: {
        if ("layout/rv_watchface_edit_clock_item_0".equals(tag)) {
          return new RvWatchfaceEditClockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_watchface_edit_clock_item is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/rv_watchface_edit_item_0".equals(tag)) {
          return new RvWatchfaceEditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_watchface_edit_item is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/rv_workouts_detail_pace_item_0".equals(tag)) {
          return new RvWorkoutsDetailPaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_workouts_detail_pace_item is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_activity_pager_chart_container: lookup 207. The _pai variant
      // (208) has its own case and tag.
      case  207: {
        if ("layout/view_activity_pager_chart_container_0".equals(tag)) {
          return new ViewActivityPagerChartContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_pager_chart_container is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/view_activity_pager_chart_container_pai_0".equals(tag)) {
          return new ViewActivityPagerChartContainerPaiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_pager_chart_container_pai is invalid. Received: " + tag);
      }
      case  209: {
        // The hr04 segment sits inside the name, so the tag is
        // layout/view_activity_pager_watchface_edit_hr04_container_0. Both the 04 in the name and
        // the _0 at its end are part of the text that equals compares.
        if ("layout/view_activity_pager_watchface_edit_hr04_container_0".equals(tag)) {
          return new ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_pager_watchface_edit_hr04_container is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/view_activity_sport_progress_all_detail_0".equals(tag)) {
          return new ViewActivitySportProgressAllDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_sport_progress_all_detail is invalid. Received: " + tag);
      }
      // view_agps_ota_dialog (211) and dialog_agps_ota (125) are different layouts in different
      // blocks, and their tags differ in full.
      case  211: {
        if ("layout/view_agps_ota_dialog_0".equals(tag)) {
          return new ViewAgpsOtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_agps_ota_dialog is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/view_ai_health_analysis_0".equals(tag)) {
          return new ViewAiHealthAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ai_health_analysis is invalid. Received: " + tag);
      }
      // view_app_bar (213) and view_app_bar_edit (214) share a prefix, and each case accepts only
      // its own full tag.
      case  213: {
        if ("layout/view_app_bar_0".equals(tag)) {
          return new ViewAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_bar is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/view_app_bar_edit_0".equals(tag)) {
          return new ViewAppBarEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_bar_edit is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_bind_device_help_item: lookup 215, (215 - 1) / 50 = 4.
      case  215: {
        if ("layout/view_bind_device_help_item_0".equals(tag)) {
          return new ViewBindDeviceHelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_device_help_item is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_bind_device_search_item_0".equals(tag)) {
          return new ViewBindDeviceSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_device_search_item is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_bind_pair_dialog_0".equals(tag)) {
          return new ViewBindPairDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_pair_dialog is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_blood_pressure_summary_item_0".equals(tag)) {
          return new ViewBloodPressureSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blood_pressure_summary_item is invalid. Received: " + tag);
      }
      // view_chart_active_time (219) comes before the view_chart_all_ layouts (220 to 223) because
      // 'c' sorts before 'l' at the first difference.
      case  219: {
        if ("layout/view_chart_active_time_0".equals(tag)) {
          return new ViewChartActiveTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_active_time is invalid. Received: " + tag);
      }
      // view_chart_all_active_time, _calories, _distance and _step take 220 to 223; the
      // single-metric chart layouts resume at 224.
      case  220: {
        if ("layout/view_chart_all_active_time_0".equals(tag)) {
          return new ViewChartAllActiveTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_all_active_time is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/view_chart_all_calories_0".equals(tag)) {
          return new ViewChartAllCaloriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_all_calories is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_chart_all_distance_0".equals(tag)) {
          return new ViewChartAllDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_all_distance is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/view_chart_all_step_0".equals(tag)) {
          return new ViewChartAllStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_all_step is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_chart_blood_pressure: lookup 224, (224 - 1) / 50 = 4.
      case  224: {
        if ("layout/view_chart_blood_pressure_0".equals(tag)) {
          return new ViewChartBloodPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_blood_pressure is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/view_chart_calories_0".equals(tag)) {
          return new ViewChartCaloriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_calories is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/view_chart_distance_0".equals(tag)) {
          return new ViewChartDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_distance is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/view_chart_heart_rate_0".equals(tag)) {
          return new ViewChartHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_heart_rate is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_chart_pai: lookup 228, (228 - 1) / 50 = 4.
      case  228: {
        if ("layout/view_chart_pai_0".equals(tag)) {
          return new ViewChartPaiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_pai is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/view_chart_sleep_0".equals(tag)) {
          return new ViewChartSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_sleep is invalid. Received: " + tag);
      }
      case  230: {
        // The tag follows the resource name view_chart_sp_o2, not the class name
        // ViewChartSpO2BindingImpl, so layout/view_chart_spo2_0 would fail here.
        if ("layout/view_chart_sp_o2_0".equals(tag)) {
          return new ViewChartSpO2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_sp_o2 is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/view_chart_step_0".equals(tag)) {
          return new ViewChartStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_step is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/view_chart_stress_0".equals(tag)) {
          return new ViewChartStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_stress is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_contacts_list_item: lookup 233, (233 - 1) / 50 = 4.
      case  233: {
        if ("layout/view_contacts_list_item_0".equals(tag)) {
          return new ViewContactsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contacts_list_item is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_default_edit_text: lookup 234, (234 - 1) / 50 = 4.
      // view_default_menu, view_default_menu_card, view_default_shadow_button and
      // view_default_switch follow at 235 to 238.
      case  234: {
        if ("layout/view_default_edit_text_0".equals(tag)) {
          return new ViewDefaultEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_edit_text is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/view_default_menu_0".equals(tag)) {
          return new ViewDefaultMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_menu is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/view_default_menu_card_0".equals(tag)) {
          return new ViewDefaultMenuCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_menu_card is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/view_default_shadow_button_0".equals(tag)) {
          return new ViewDefaultShadowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_shadow_button is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/view_default_switch_0".equals(tag)) {
          return new ViewDefaultSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_switch is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/view_detail_card_percent_0".equals(tag)) {
          return new ViewDetailCardPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_card_percent is invalid. Received: " + tag);
      }
      // view_device_bullet_item (240) and its _left and _right variants (241, 242) each have their
      // own tag; the bare name sorts first.
      case  240: {
        if ("layout/view_device_bullet_item_0".equals(tag)) {
          return new ViewDeviceBulletItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_item is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/view_device_bullet_item_left_0".equals(tag)) {
          return new ViewDeviceBulletItemLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_item_left is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/view_device_bullet_item_right_0".equals(tag)) {
          return new ViewDeviceBulletItemRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_item_right is invalid. Received: " + tag);
      }
      // view_device_bullet_pre_item_left (243) and _right (244) come after the item_ variants
      // because 'i' sorts before 'p'.
      case  243: {
        if ("layout/view_device_bullet_pre_item_left_0".equals(tag)) {
          return new ViewDeviceBulletPreItemLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_pre_item_left is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/view_device_bullet_pre_item_right_0".equals(tag)) {
          return new ViewDeviceBulletPreItemRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_pre_item_right is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/view_device_language_item_0".equals(tag)) {
          return new ViewDeviceLanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_language_item is invalid. Received: " + tag);
      }
      // view_device_language_item (245) and its _new variant (246) each accept only their own full
      // tag.
      case  246: {
        if ("layout/view_device_language_item_new_0".equals(tag)) {
          return new ViewDeviceLanguageItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_language_item_new is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_dialog_workouts_doing_disconnected: lookup 247, (247 - 1) / 50 =
      // 4.
      case  247: {
        if ("layout/view_dialog_workouts_doing_disconnected_0".equals(tag)) {
          return new ViewDialogWorkoutsDoingDisconnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_workouts_doing_disconnected is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/view_faq_item_0".equals(tag)) {
          return new ViewFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_faq_item is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_file_ota_dialog: lookup 249, (249 - 1) / 50 = 4.
      case  249: {
        if ("layout/view_file_ota_dialog_0".equals(tag)) {
          return new ViewFileOtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_file_ota_dialog is invalid. Received: " + tag);
      }
      // (250 - 1) / 50 = 4, the last case of this method. The _dark variant of this layout is 251
      // and is built by internalGetViewDataBinding5.
      case  250: {
        if ("layout/view_gps_workout_type_options_sports_0".equals(tag)) {
          return new ViewGpsWorkoutTypeOptionsSportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workout_type_options_sports is invalid. Received: " + tag);
      }
    }
    // Returns null only for ids other than 201 to 250, since each case ends in a return or a
    // throw.
    return null;
  }

  /**
   * Builds the binding for internal numbers 251 to 300, the sixth block, after checking that the
   * view's tag is the one written for that layout. getDataBinder reaches this method when
   * (internalId - 1) / 50 is 5. Each call constructs a new binding object, and a mismatched tag
   * throws IllegalArgumentException naming the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
                                                            View view, int internalId, Object tag) {
    // internalId is between 251 and 300 on entry. 300 is the largest number in
    // INTERNAL_LAYOUT_ID_LOOKUP, so this block is the last one getDataBinder needs.
    switch(internalId) {
      // First case of this block: (251 - 1) / 50 = 5. The tag of case 250 lacks _dark and fails
      // this test.
      case  251: {
        if ("layout/view_gps_workout_type_options_sports_dark_0".equals(tag)) {
          return new ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workout_type_options_sports_dark is invalid. Received: " + tag);
      }
      case  252: {
        // The resource name is view_gps_workouts_detial_workout_item, and the tag must use the
        // same spelling. It sorts after view_gps_workout_type_options_sports_dark because workout_
        // comes before workouts.
        if ("layout/view_gps_workouts_detial_workout_item_0".equals(tag)) {
          return new ViewGpsWorkoutsDetialWorkoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workouts_detial_workout_item is invalid. Received: " + tag);
      }
      // view_gps_workouts_type_my_sports (253) and its _new variant (254) each accept only their
      // own full tag.
      case  253: {
        if ("layout/view_gps_workouts_type_my_sports_0".equals(tag)) {
          return new ViewGpsWorkoutsTypeMySportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workouts_type_my_sports is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/view_gps_workouts_type_my_sports_new_0".equals(tag)) {
          return new ViewGpsWorkoutsTypeMySportsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workouts_type_my_sports_new is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/view_home_card_percent_0".equals(tag)) {
          return new ViewHomeCardPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_card_percent is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_home_menstrual: lookup 256, (256 - 1) / 50 = 5.
      case  256: {
        if ("layout/view_home_menstrual_0".equals(tag)) {
          return new ViewHomeMenstrualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_menstrual is invalid. Received: " + tag);
      }
      // The resource name ends in _d, which stays in the tag before the final _0.
      case  257: {
        if ("layout/view_main_guide_workouts_d_0".equals(tag)) {
          return new ViewMainGuideWorkoutsDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_guide_workouts_d is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/view_menstrual_pager_month_container_0".equals(tag)) {
          return new ViewMenstrualPagerMonthContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menstrual_pager_month_container is invalid. Received: " + tag);
      }
      // view_music_list_item (259) comes before view_music_select_item (260) because 'l' sorts
      // before 's'.
      case  259: {
        if ("layout/view_music_list_item_0".equals(tag)) {
          return new ViewMusicListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_music_list_item is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/view_music_select_item_0".equals(tag)) {
          return new ViewMusicSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_music_select_item is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/view_pai_faq_item_0".equals(tag)) {
          return new ViewPaiFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pai_faq_item is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/view_pai_percent_0".equals(tag)) {
          return new ViewPaiPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pai_percent is invalid. Received: " + tag);
      }
      // view_permission_setting_help_item (263) and view_permission_setting_menu_view (264) follow
      // name order, help before menu.
      case  263: {
        if ("layout/view_permission_setting_help_item_0".equals(tag)) {
          return new ViewPermissionSettingHelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_permission_setting_help_item is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/view_permission_setting_menu_view_0".equals(tag)) {
          return new ViewPermissionSettingMenuViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_permission_setting_menu_view is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/view_picture_select_item_0".equals(tag)) {
          return new ViewPictureSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_picture_select_item is invalid. Received: " + tag);
      }
      // view_progress_and_text (266) and view_progress_and_text_stress (267) share a prefix, and
      // each accepts only its own full tag.
      case  266: {
        if ("layout/view_progress_and_text_0".equals(tag)) {
          return new ViewProgressAndTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_and_text is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/view_progress_and_text_stress_0".equals(tag)) {
          return new ViewProgressAndTextStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_and_text_stress is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_server_maintenance: lookup 268, (268 - 1) / 50 = 5.
      case  268: {
        if ("layout/view_server_maintenance_0".equals(tag)) {
          return new ViewServerMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_server_maintenance is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/view_sleep_day_item_0".equals(tag)) {
          return new ViewSleepDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_day_item is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/view_sleep_faq_item_0".equals(tag)) {
          return new ViewSleepFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_faq_item is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/view_sleep_problems_item_0".equals(tag)) {
          return new ViewSleepProblemsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_problems_item is invalid. Received: " + tag);
      }
      // view_summary_active_time (272) opens the view_summary_ layouts, which run to 286.
      case  272: {
        if ("layout/view_summary_active_time_0".equals(tag)) {
          return new ViewSummaryActiveTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_active_time is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/view_summary_blood_pressure_0".equals(tag)) {
          return new ViewSummaryBloodPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_blood_pressure is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/view_summary_calories_0".equals(tag)) {
          return new ViewSummaryCaloriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_calories is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/view_summary_distance_0".equals(tag)) {
          return new ViewSummaryDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_distance is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/view_summary_heart_rate_0".equals(tag)) {
          return new ViewSummaryHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_heart_rate is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/view_summary_sleep_0".equals(tag)) {
          return new ViewSummarySleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_sleep is invalid. Received: " + tag);
      }
      // view_summary_sleep (277) and view_summary_sleep_item (278) are separate layouts. The _item
      // tag fails case 277, and the plain tag fails this one.
      case  278: {
        if ("layout/view_summary_sleep_item_0".equals(tag)) {
          return new ViewSummarySleepItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_sleep_item is invalid. Received: " + tag);
      }
      // This tag uses sp_o2 like view_chart_sp_o2, while view_summary_top_spo2 (285) writes spo2
      // without the underscore. Each tag must match its own resource exactly.
      case  279: {
        if ("layout/view_summary_sp_o2_0".equals(tag)) {
          return new ViewSummarySpO2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_sp_o2 is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/view_summary_step_0".equals(tag)) {
          return new ViewSummaryStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_step is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/view_summary_stress_0".equals(tag)) {
          return new ViewSummaryStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_stress is invalid. Received: " + tag);
      }
      // view_summary_top_bp, _heart_rate, _no, _spo2 and _stress take 282 to 286 in name order.
      case  282: {
        if ("layout/view_summary_top_bp_0".equals(tag)) {
          return new ViewSummaryTopBpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_bp is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/view_summary_top_heart_rate_0".equals(tag)) {
          return new ViewSummaryTopHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_heart_rate is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_summary_top_no: lookup 284, (284 - 1) / 50 = 5.
      case  284: {
        if ("layout/view_summary_top_no_0".equals(tag)) {
          return new ViewSummaryTopNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_no is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/view_summary_top_spo2_0".equals(tag)) {
          return new ViewSummaryTopSpo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_spo2 is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/view_summary_top_stress_0".equals(tag)) {
          return new ViewSummaryTopStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_stress is invalid. Received: " + tag);
      }
      // view_upgrade_dialog (287) and view_upgrade_ota_dialog (288) differ by ota_, and each tag
      // passes only its own case.
      case  287: {
        if ("layout/view_upgrade_dialog_0".equals(tag)) {
          return new ViewUpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upgrade_dialog is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/view_upgrade_ota_dialog_0".equals(tag)) {
          return new ViewUpgradeOtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upgrade_ota_dialog is invalid. Received: " + tag);
      }
      // view_watch_list_container_item_alarm, _reminder and _world_clock take 289 to 291. Their
      // tags differ only in the last words, so the full comparison is what tells them apart.
      case  289: {
        if ("layout/view_watch_list_container_item_alarm_0".equals(tag)) {
          return new ViewWatchListContainerItemAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_container_item_alarm is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/view_watch_list_container_item_reminder_0".equals(tag)) {
          return new ViewWatchListContainerItemReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_container_item_reminder is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/view_watch_list_container_item_world_clock_0".equals(tag)) {
          return new ViewWatchListContainerItemWorldClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_container_item_world_clock is invalid. Received: " + tag);
      }
      case  292: {
        // The resource name uses ccenter, and both this tag and the key in InnerLayoutIdLookup
        // repeat it exactly. view_watchface_pager_ccenter_online (293) has a separate case.
        if ("layout/view_watchface_pager_ccenter_0".equals(tag)) {
          return new ViewWatchfacePagerCcenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watchface_pager_ccenter is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/view_watchface_pager_ccenter_online_0".equals(tag)) {
          return new ViewWatchfacePagerCcenterOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watchface_pager_ccenter_online is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_watchface_pager_online: lookup 294, (294 - 1) / 50 = 5.
      case  294: {
        if ("layout/view_watchface_pager_online_0".equals(tag)) {
          return new ViewWatchfacePagerOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watchface_pager_online is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_week_choose: lookup 295, (295 - 1) / 50 = 5.
      case  295: {
        if ("layout/view_week_choose_0".equals(tag)) {
          return new ViewWeekChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_week_choose is invalid. Received: " + tag);
      }
      // view_widget_watch_brightness, _clock and _display_timeout take 296 to 298 in name order.
      case  296: {
        if ("layout/view_widget_watch_brightness_0".equals(tag)) {
          return new ViewWidgetWatchBrightnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_watch_brightness is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/view_widget_watch_clock_0".equals(tag)) {
          return new ViewWidgetWatchClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_watch_clock is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/view_widget_watch_display_timeout_0".equals(tag)) {
          return new ViewWidgetWatchDisplayTimeoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_watch_display_timeout is invalid. Received: " + tag);
      }
      // Reached for R.layout.view_workouts_doing_foot: lookup 299, (299 - 1) / 50 = 5.
      case  299: {
        if ("layout/view_workouts_doing_foot_0".equals(tag)) {
          return new ViewWorkoutsDoingFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workouts_doing_foot is invalid. Received: " + tag);
      }
      case  300: {
        // Highest internal number: (300 - 1) / 50 = 5 keeps it in this method. widget_device_menu
        // sorts after every view_ name, so it comes last.
        if ("layout/widget_device_menu_0".equals(tag)) {
          return new WidgetDeviceMenuBindingImpl(component, view);
        }
        // A wrong tag for the last layout is reported the same way as for the first: the message
        // names widget_device_menu and echoes the received tag.
        throw new IllegalArgumentException("The tag for widget_device_menu is invalid. Received: " + tag);
      }
    }
    // Only an internalId outside 251 to 300 leaves the switch, and getDataBinder's division does
    // not send such a number here.
    return null;
  }

  /**
   * Turns a layout resource id into the binding for a single-root view. It translates the id with
   * INTERNAL_LAYOUT_ID_LOOKUP, returns null if the layout is not one of the 300, requires a tag on
   * the view, picks the block method by (number - 1) / 50, and lets that method's case compare the
   * tag and build the binding. For R.layout.activity_login the number is 47, the block is 0, and
   * the result is an ActivityLoginBindingImpl. For a layout from elsewhere it returns null without
   * reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, and 0 is not one of the internal numbers, so
    // the result is either a number from 1 to 300 or 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers above zero come from this module's table. For 0 the method goes straight to
    // returning null and does not inspect the view at all.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so every case compares the same object. An untagged
      // view whose layout belongs to another mapper is not rejected here, because this line runs
      // only for known layouts.
      final Object tag = view.getTag();
      // A missing tag is reported here with RuntimeException, before any block method runs. A tag
      // that is present but wrong is reported later with IllegalArgumentException naming the
      // expected layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method covers a block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 200: (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Numbers 201 to 250: (201 - 1) / 50 = 4 and (250 - 1) / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Numbers 251 to 300 give 5, the highest block value that can occur with the table as
        // filled.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP. For numbers 1 to 300 the
    // chosen block method returns a binding or throws, so this line is not reached for them.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. It validates its input in the same order
   * as the single-view method: array, then lookup, then the tag of the first view. Every path that
   * does not throw ends in null, so it produces no binding for any of the 300 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes before views[0] is read. Without it, an empty array would raise
    // ArrayIndexOutOfBoundsException on the tag read below, and a null array would raise
    // NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an unknown layout id gives 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of views[1] onward are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout whose first view has no tag, this method throws; its only other
        // outcome is null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view is tagged.
    return null;
  }

  /**
   * Maps a tag string such as "layout/activity_login_0" to R.layout.activity_login using the
   * InnerLayoutIdLookup table. The result is a resource id, not the internal number from 1 to 300,
   * so it can be passed back into getDataBinder. An unknown or null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the table is touched means a null tag does not cause InnerLayoutIdLookup to
    // be initialized. HashMap.get(null) would also have yielded null, so the answer, 0, is the
    // same either way.
    if (tag == null) {
      return 0;
    }
    // The first time this line runs, the JVM initializes InnerLayoutIdLookup and fills its 300
    // entries; later calls only do the hash lookup. Class initialization happens once even with
    // several threads, so the table is complete before any caller reads it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only when it is not null, so a tag absent from the table
    // yields 0 instead of a NullPointerException. For example, "layout/activity_login_1" is not a
    // key and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; for example, 13 becomes
   * "item" and 32 becomes "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 32, negative
    // ones included, comes back as null rather than throwing. The first call initializes
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The caller receives null for an unknown id and has to handle that itself.
    return tmpVal;
  }

  /**
   * Returns the other mappers this module's bindings rely on. Each call builds a new list holding
   * new mapper instances, so a caller can keep or modify the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of add calls below, so the backing array is not grown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The base adapters mapper comes first, and the remaining seven follow in a fixed order; a
    // caller that walks the list in order meets them in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gzuliyujiang.imagepicker.DataBinderMapperImpl());
    result.add(new com.prisavan.module_service.DataBinderMapperImpl());
    result.add(new com.cydetro.android.scaffold.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built when the class is first used. In the code shown, that
   * happens only in getLayoutId, so the 300-entry map is not built unless getLayoutId is called
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings checked by the cases above. Each value is the R.layout id that
     * INTERNAL_LAYOUT_ID_LOOKUP maps to the same internal number, which is what lets a tag read
     * from a view be turned back into that view's binding.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(300);

    static {
      // Each key is layout/, then the resource name, then _0, the same text the matching case
      // compares. Keeping the two strings identical is what makes getDataBinder(getLayoutId(tag))
      // accept the view that carried the tag.
      sKeys.put("layout/activity_about_info_0", R.layout.activity_about_info);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_aflash_pay_result_0", R.layout.activity_aflash_pay_result);
      sKeys.put("layout/activity_ai_analysis_0", R.layout.activity_ai_analysis);
      sKeys.put("layout/activity_ai_analysis_detail_0", R.layout.activity_ai_analysis_detail);
      sKeys.put("layout/activity_ai_analysis_list_0", R.layout.activity_ai_analysis_list);
      sKeys.put("layout/activity_ai_meeting_detail_0", R.layout.activity_ai_meeting_detail);
      sKeys.put("layout/activity_ai_meeting_detail_share_0", R.layout.activity_ai_meeting_detail_share);
      sKeys.put("layout/activity_ai_meeting_edit_0", R.layout.activity_ai_meeting_edit);
      sKeys.put("layout/activity_ai_meeting_list_0", R.layout.activity_ai_meeting_list);
      sKeys.put("layout/activity_all_detail_activity_0", R.layout.activity_all_detail_activity);
      sKeys.put("layout/activity_auto_track_setting_0", R.layout.activity_auto_track_setting);
      sKeys.put("layout/activity_bind_device_0", R.layout.activity_bind_device);
      sKeys.put("layout/activity_bind_device_help_0", R.layout.activity_bind_device_help);
      sKeys.put("layout/activity_bind_device_pair_0", R.layout.activity_bind_device_pair);
      sKeys.put("layout/activity_bind_scan_0", R.layout.activity_bind_scan);
      sKeys.put("layout/activity_blood_pressure_explain_0", R.layout.activity_blood_pressure_explain);
      sKeys.put("layout/activity_bullet_comments_0", R.layout.activity_bullet_comments);
      sKeys.put("layout/activity_card_edit_0", R.layout.activity_card_edit);
      sKeys.put("layout/activity_card_list_0", R.layout.activity_card_list);
      sKeys.put("layout/activity_card_scan_0", R.layout.activity_card_scan);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_city_picker_0", R.layout.activity_city_picker);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_detail_activity_0", R.layout.activity_detail_activity);
      sKeys.put("layout/activity_device_language_0", R.layout.activity_device_language);
      sKeys.put("layout/activity_device_telephone_0", R.layout.activity_device_telephone);
      sKeys.put("layout/activity_device_telephone_help_0", R.layout.activity_device_telephone_help);
      sKeys.put("layout/activity_device_unit_0", R.layout.activity_device_unit);
      sKeys.put("layout/activity_edit_contacts_0", R.layout.activity_edit_contacts);
      sKeys.put("layout/activity_edit_watchface_0", R.layout.activity_edit_watchface);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_faq_details_0", R.layout.activity_faq_details);
      sKeys.put("layout/activity_faq_details_special1_0", R.layout.activity_faq_details_special1);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_result_0", R.layout.activity_feedback_result);
      sKeys.put("layout/activity_fitness_0", R.layout.activity_fitness);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_general_functions_setting_0", R.layout.activity_general_functions_setting);
      sKeys.put("layout/activity_goals_0", R.layout.activity_goals);
      sKeys.put("layout/activity_gps_info_0", R.layout.activity_gps_info);
      sKeys.put("layout/activity_gps_workouts_settings_0", R.layout.activity_gps_workouts_settings);
      sKeys.put("layout/activity_gps_workouts_type_0", R.layout.activity_gps_workouts_type);
      sKeys.put("layout/activity_guide_page_0", R.layout.activity_guide_page);
      sKeys.put("layout/activity_heart_rate_desc_0", R.layout.activity_heart_rate_desc);
      sKeys.put("layout/activity_heart_rate_detail_0", R.layout.activity_heart_rate_detail);
      // getLayoutId("layout/activity_login_0") returns R.layout.activity_login, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 47.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main1_0", R.layout.activity_main1);
      sKeys.put("layout/activity_menstrual_0", R.layout.activity_menstrual);
      // Key and value both use activity_menstrual_hellp, and the key text must equal the literal
      // in case 50.
      sKeys.put("layout/activity_menstrual_hellp_0", R.layout.activity_menstrual_hellp);
      sKeys.put("layout/activity_menstrual_nouns_0", R.layout.activity_menstrual_nouns);
      sKeys.put("layout/activity_menstrual_state_0", R.layout.activity_menstrual_state);
      sKeys.put("layout/activity_music_0", R.layout.activity_music);
      sKeys.put("layout/activity_music_selected_0", R.layout.activity_music_selected);
      sKeys.put("layout/activity_offline_map_0", R.layout.activity_offline_map);
      sKeys.put("layout/activity_offline_map_settings_0", R.layout.activity_offline_map_settings);
      sKeys.put("layout/activity_pai_0", R.layout.activity_pai);
      sKeys.put("layout/activity_pai_faq_0", R.layout.activity_pai_faq);
      sKeys.put("layout/activity_pai_faq_details_0", R.layout.activity_pai_faq_details);
      sKeys.put("layout/activity_permission_setting_0", R.layout.activity_permission_setting);
      sKeys.put("layout/activity_permission_setting_help_0", R.layout.activity_permission_setting_help);
      sKeys.put("layout/activity_photo_selected_0", R.layout.activity_photo_selected);
      sKeys.put("layout/activity_politiche_0", R.layout.activity_politiche);
      sKeys.put("layout/activity_region_picker_0", R.layout.activity_region_picker);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reminder_setting_0", R.layout.activity_reminder_setting);
      sKeys.put("layout/activity_saps_0", R.layout.activity_saps);
      sKeys.put("layout/activity_screen_setting_0", R.layout.activity_screen_setting);
      sKeys.put("layout/activity_setting_menstrual_0", R.layout.activity_setting_menstrual);
      sKeys.put("layout/activity_share_gps_workouts_0", R.layout.activity_share_gps_workouts);
      sKeys.put("layout/activity_share_gps_workouts_new_0", R.layout.activity_share_gps_workouts_new);
      sKeys.put("layout/activity_share_workouts_0", R.layout.activity_share_workouts);
      sKeys.put("layout/activity_simple_webview_0", R.layout.activity_simple_webview);
      sKeys.put("layout/activity_sleep_faq_0", R.layout.activity_sleep_faq);
      sKeys.put("layout/activity_sleep_problems_0", R.layout.activity_sleep_problems);
      sKeys.put("layout/activity_sms_quick_reply_0", R.layout.activity_sms_quick_reply);
      sKeys.put("layout/activity_sos_telephone_0", R.layout.activity_sos_telephone);
      sKeys.put("layout/activity_sos_telephone_edit_0", R.layout.activity_sos_telephone_edit);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_second_0", R.layout.activity_splash_second);
      sKeys.put("layout/activity_spo2_explain_0", R.layout.activity_spo2_explain);
      sKeys.put("layout/activity_strava_0", R.layout.activity_strava);
      sKeys.put("layout/activity_stress_explain_0", R.layout.activity_stress_explain);
      sKeys.put("layout/activity_third_party_program_0", R.layout.activity_third_party_program);
      sKeys.put("layout/activity_user_data_0", R.layout.activity_user_data);
      sKeys.put("layout/activity_user_data_new_0", R.layout.activity_user_data_new);
      sKeys.put("layout/activity_video_select_0", R.layout.activity_video_select);
      sKeys.put("layout/activity_watch_alarm_edit_0", R.layout.activity_watch_alarm_edit);
      sKeys.put("layout/activity_watch_camera_0", R.layout.activity_watch_camera);
      sKeys.put("layout/activity_watch_camera_with_preview_0", R.layout.activity_watch_camera_with_preview);
      sKeys.put("layout/activity_watch_clear_data_0", R.layout.activity_watch_clear_data);
      sKeys.put("layout/activity_watch_find_watch_0", R.layout.activity_watch_find_watch);
      sKeys.put("layout/activity_watch_heartrate_0", R.layout.activity_watch_heartrate);
      sKeys.put("layout/activity_watch_image_0", R.layout.activity_watch_image);
      sKeys.put("layout/activity_watch_list_container_0", R.layout.activity_watch_list_container);
      sKeys.put("layout/activity_watch_notification_0", R.layout.activity_watch_notification);
      sKeys.put("layout/activity_watch_notification_app_edit_0", R.layout.activity_watch_notification_app_edit);
      sKeys.put("layout/activity_watch_notification_help_0", R.layout.activity_watch_notification_help);
      sKeys.put("layout/activity_watch_password_0", R.layout.activity_watch_password);
      sKeys.put("layout/activity_watch_password_help_0", R.layout.activity_watch_password_help);
      sKeys.put("layout/activity_watch_password_input_0", R.layout.activity_watch_password_input);
      sKeys.put("layout/activity_watch_reminder_edit_0", R.layout.activity_watch_reminder_edit);
      sKeys.put("layout/activity_watch_system_0", R.layout.activity_watch_system);
      sKeys.put("layout/activity_watch_thing_0", R.layout.activity_watch_thing);
      sKeys.put("layout/activity_watch_upgrade_new_0", R.layout.activity_watch_upgrade_new);
      sKeys.put("layout/activity_watch_weather_0", R.layout.activity_watch_weather);
      sKeys.put("layout/activity_watch_widget_container_0", R.layout.activity_watch_widget_container);
      sKeys.put("layout/activity_watchface_0", R.layout.activity_watchface);
      sKeys.put("layout/activity_watchface_center_0", R.layout.activity_watchface_center);
      // The key carries center2 before the _0, exactly as case 110 compares it.
      sKeys.put("layout/activity_watchface_center2_0", R.layout.activity_watchface_center2);
      sKeys.put("layout/activity_watchface_center_detail_0", R.layout.activity_watchface_center_detail);
      sKeys.put("layout/activity_watchface_diy_install_0", R.layout.activity_watchface_diy_install);
      sKeys.put("layout/activity_watchface_edit_hr04_0", R.layout.activity_watchface_edit_hr04);
      sKeys.put("layout/activity_watchface_edit_hractivity_0", R.layout.activity_watchface_edit_hractivity);
      sKeys.put("layout/activity_watchface_install_0", R.layout.activity_watchface_install);
      sKeys.put("layout/activity_watchface_online_detail_0", R.layout.activity_watchface_online_detail);
      // The key keeps the underscores of activity_work_outs_lock_screen, the same text case 117
      // compares.
      sKeys.put("layout/activity_work_outs_lock_screen_0", R.layout.activity_work_outs_lock_screen);
      sKeys.put("layout/activity_workouts_detail_0", R.layout.activity_workouts_detail);
      sKeys.put("layout/activity_workouts_doing_gps_0", R.layout.activity_workouts_doing_gps);
      sKeys.put("layout/activity_workouts_illustrate_0", R.layout.activity_workouts_illustrate);
      sKeys.put("layout/activity_workouts_list_gps_0", R.layout.activity_workouts_list_gps);
      sKeys.put("layout/activity_workouts_list_gps_new_0", R.layout.activity_workouts_list_gps_new);
      sKeys.put("layout/all_activity_detail_tab_item_0", R.layout.all_activity_detail_tab_item);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/dialog_agps_ota_0", R.layout.dialog_agps_ota);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_ai_0", R.layout.dialog_ai);
      sKeys.put("layout/dialog_ai_answer_0", R.layout.dialog_ai_answer);
      sKeys.put("layout/dialog_alert_single_0", R.layout.dialog_alert_single);
      sKeys.put("layout/dialog_bind_device_running_0", R.layout.dialog_bind_device_running);
      sKeys.put("layout/dialog_brand_select_0", R.layout.dialog_brand_select);
      sKeys.put("layout/dialog_bullet_edit_0", R.layout.dialog_bullet_edit);
      // The spelling perview in the key matches the resource name and the literal in case 133.
      sKeys.put("layout/dialog_bullet_perview_0", R.layout.dialog_bullet_perview);
      sKeys.put("layout/dialog_confirm_gps_ota_0", R.layout.dialog_confirm_gps_ota);
      sKeys.put("layout/dialog_environment_change_0", R.layout.dialog_environment_change);
      sKeys.put("layout/dialog_gps_ota_0", R.layout.dialog_gps_ota);
      sKeys.put("layout/dialog_meeting_share_0", R.layout.dialog_meeting_share);
      sKeys.put("layout/dialog_more_app_0", R.layout.dialog_more_app);
      sKeys.put("layout/dialog_notification_access_permission_0", R.layout.dialog_notification_access_permission);
      sKeys.put("layout/dialog_notification_permission_0", R.layout.dialog_notification_permission);
      sKeys.put("layout/dialog_offline_authorize_fail_0", R.layout.dialog_offline_authorize_fail);
      sKeys.put("layout/dialog_offline_over_space_0", R.layout.dialog_offline_over_space);
      sKeys.put("layout/dialog_offlinemap_ota_0", R.layout.dialog_offlinemap_ota);
      sKeys.put("layout/dialog_offlinemap_ota_success_0", R.layout.dialog_offlinemap_ota_success);
      sKeys.put("layout/dialog_ota_check_0", R.layout.dialog_ota_check);
      sKeys.put("layout/dialog_ota_success_0", R.layout.dialog_ota_success);
      sKeys.put("layout/dialog_select_gender_0", R.layout.dialog_select_gender);
      sKeys.put("layout/dialog_select_user_photo_0", R.layout.dialog_select_user_photo);
      sKeys.put("layout/dialog_set_password_first_0", R.layout.dialog_set_password_first);
      sKeys.put("layout/dialog_set_password_second_0", R.layout.dialog_set_password_second);
      sKeys.put("layout/dialog_single_select_0", R.layout.dialog_single_select);
      sKeys.put("layout/dialog_user_detail_header_picture_0", R.layout.dialog_user_detail_header_picture);
      sKeys.put("layout/fragment_activity_detail_body_0", R.layout.fragment_activity_detail_body);
      sKeys.put("layout/fragment_bind_device_failure_0", R.layout.fragment_bind_device_failure);
      sKeys.put("layout/fragment_bind_device_failure_xp_0", R.layout.fragment_bind_device_failure_xp);
      sKeys.put("layout/fragment_bind_device_pair_0", R.layout.fragment_bind_device_pair);
      sKeys.put("layout/fragment_bind_device_pair_xp_0", R.layout.fragment_bind_device_pair_xp);
      sKeys.put("layout/fragment_bind_device_qjs_confirm_0", R.layout.fragment_bind_device_qjs_confirm);
      sKeys.put("layout/fragment_bind_device_root_0", R.layout.fragment_bind_device_root);
      sKeys.put("layout/fragment_bind_device_search_0", R.layout.fragment_bind_device_search);
      sKeys.put("layout/fragment_bind_device_success_0", R.layout.fragment_bind_device_success);
      sKeys.put("layout/fragment_bind_device_success_xp_0", R.layout.fragment_bind_device_success_xp);
      sKeys.put("layout/fragment_my_watchface_0", R.layout.fragment_my_watchface);
      sKeys.put("layout/fragment_watchface_collects_0", R.layout.fragment_watchface_collects);
      sKeys.put("layout/fragment_watchface_edit_clock_0", R.layout.fragment_watchface_edit_clock);
      // The spelling wallpager in the key matches the resource name and the literal in case 166.
      sKeys.put("layout/fragment_watchface_edit_wallpager_0", R.layout.fragment_watchface_edit_wallpager);
      sKeys.put("layout/fragment_watchface_edit_widget_0", R.layout.fragment_watchface_edit_widget);
      sKeys.put("layout/fragment_watchface_install_0", R.layout.fragment_watchface_install);
      sKeys.put("layout/fragment_watchface_like_0", R.layout.fragment_watchface_like);
      sKeys.put("layout/fragment_watchface_local_0", R.layout.fragment_watchface_local);
      sKeys.put("layout/fragment_watchface_online_0", R.layout.fragment_watchface_online);
      sKeys.put("layout/fragment_workouts_doing_map_0", R.layout.fragment_workouts_doing_map);
      sKeys.put("layout/fragment_workouts_doing_normal_0", R.layout.fragment_workouts_doing_normal);
      sKeys.put("layout/fragment_workouts_doing_ready_0", R.layout.fragment_workouts_doing_ready);
      sKeys.put("layout/item_meeting_0", R.layout.item_meeting);
      sKeys.put("layout/item_meeting_edit_0", R.layout.item_meeting_edit);
      sKeys.put("layout/item_workouts_detail_value_start_0", R.layout.item_workouts_detail_value_start);
      sKeys.put("layout/item_workouts_doing_value_start_0", R.layout.item_workouts_doing_value_start);
      sKeys.put("layout/item_workouts_share_map_start_0", R.layout.item_workouts_share_map_start);
      sKeys.put("layout/item_workouts_share_value_start_0", R.layout.item_workouts_share_value_start);
      // The key starts layout/layout_ because the resource name starts with layout_.
      sKeys.put("layout/layout_permission_exercise_setting_dialog_0", R.layout.layout_permission_exercise_setting_dialog);
      sKeys.put("layout/layout_permission_setting_phone_type_dialog_0", R.layout.layout_permission_setting_phone_type_dialog);
      sKeys.put("layout/layout_watchface_storage_full_dialog_0", R.layout.layout_watchface_storage_full_dialog);
      sKeys.put("layout/layout_year_month_picker_dialog_0", R.layout.layout_year_month_picker_dialog);
      sKeys.put("layout/rv_collects_watchface_item_0", R.layout.rv_collects_watchface_item);
      sKeys.put("layout/rv_install_watchface_cente_detail_item_0", R.layout.rv_install_watchface_cente_detail_item);
      sKeys.put("layout/rv_like_watchface_item_0", R.layout.rv_like_watchface_item);
      sKeys.put("layout/rv_local_customize_watchface_item_0", R.layout.rv_local_customize_watchface_item);
      sKeys.put("layout/rv_local_my_system_watchface_item_0", R.layout.rv_local_my_system_watchface_item);
      sKeys.put("layout/rv_local_system_watchface_item_0", R.layout.rv_local_system_watchface_item);
      sKeys.put("layout/rv_local_watchface_cente_0", R.layout.rv_local_watchface_cente);
      sKeys.put("layout/rv_local_watchface_cente2_0", R.layout.rv_local_watchface_cente2);
      sKeys.put("layout/rv_local_watchface_cente_detail_item_0", R.layout.rv_local_watchface_cente_detail_item);
      sKeys.put("layout/rv_local_watchface_cente_item_0", R.layout.rv_local_watchface_cente_item);
      sKeys.put("layout/rv_local_watchface_cente_item2_0", R.layout.rv_local_watchface_cente_item2);
      sKeys.put("layout/rv_local_watchface_cente_item_new_0", R.layout.rv_local_watchface_cente_item_new);
      sKeys.put("layout/rv_local_watchface_center_online_detail_item_0", R.layout.rv_local_watchface_center_online_detail_item);
      sKeys.put("layout/rv_local_watchface_online_detail_item_0", R.layout.rv_local_watchface_online_detail_item);
      sKeys.put("layout/rv_menstrual_state_item_0", R.layout.rv_menstrual_state_item);
      sKeys.put("layout/rv_menstrual_state_items_0", R.layout.rv_menstrual_state_items);
      sKeys.put("layout/rv_online_watchface_item_0", R.layout.rv_online_watchface_item);
      sKeys.put("layout/rv_summary_sleep_item_0", R.layout.rv_summary_sleep_item);
      sKeys.put("layout/rv_summary_sleep_nap_item_0", R.layout.rv_summary_sleep_nap_item);
      sKeys.put("layout/rv_watchface_edit_clock_item_0", R.layout.rv_watchface_edit_clock_item);
      sKeys.put("layout/rv_watchface_edit_item_0", R.layout.rv_watchface_edit_item);
      sKeys.put("layout/rv_workouts_detail_pace_item_0", R.layout.rv_workouts_detail_pace_item);
      sKeys.put("layout/view_activity_pager_chart_container_0", R.layout.view_activity_pager_chart_container);
      sKeys.put("layout/view_activity_pager_chart_container_pai_0", R.layout.view_activity_pager_chart_container_pai);
      sKeys.put("layout/view_activity_pager_watchface_edit_hr04_container_0", R.layout.view_activity_pager_watchface_edit_hr04_container);
      sKeys.put("layout/view_activity_sport_progress_all_detail_0", R.layout.view_activity_sport_progress_all_detail);
      sKeys.put("layout/view_agps_ota_dialog_0", R.layout.view_agps_ota_dialog);
      sKeys.put("layout/view_ai_health_analysis_0", R.layout.view_ai_health_analysis);
      sKeys.put("layout/view_app_bar_0", R.layout.view_app_bar);
      sKeys.put("layout/view_app_bar_edit_0", R.layout.view_app_bar_edit);
      sKeys.put("layout/view_bind_device_help_item_0", R.layout.view_bind_device_help_item);
      sKeys.put("layout/view_bind_device_search_item_0", R.layout.view_bind_device_search_item);
      sKeys.put("layout/view_bind_pair_dialog_0", R.layout.view_bind_pair_dialog);
      sKeys.put("layout/view_blood_pressure_summary_item_0", R.layout.view_blood_pressure_summary_item);
      sKeys.put("layout/view_chart_active_time_0", R.layout.view_chart_active_time);
      sKeys.put("layout/view_chart_all_active_time_0", R.layout.view_chart_all_active_time);
      sKeys.put("layout/view_chart_all_calories_0", R.layout.view_chart_all_calories);
      sKeys.put("layout/view_chart_all_distance_0", R.layout.view_chart_all_distance);
      sKeys.put("layout/view_chart_all_step_0", R.layout.view_chart_all_step);
      sKeys.put("layout/view_chart_blood_pressure_0", R.layout.view_chart_blood_pressure);
      sKeys.put("layout/view_chart_calories_0", R.layout.view_chart_calories);
      sKeys.put("layout/view_chart_distance_0", R.layout.view_chart_distance);
      sKeys.put("layout/view_chart_heart_rate_0", R.layout.view_chart_heart_rate);
      sKeys.put("layout/view_chart_pai_0", R.layout.view_chart_pai);
      sKeys.put("layout/view_chart_sleep_0", R.layout.view_chart_sleep);
      // The key follows the resource name view_chart_sp_o2, so
      // getLayoutId("layout/view_chart_sp_o2_0") returns R.layout.view_chart_sp_o2.
      sKeys.put("layout/view_chart_sp_o2_0", R.layout.view_chart_sp_o2);
      sKeys.put("layout/view_chart_step_0", R.layout.view_chart_step);
      sKeys.put("layout/view_chart_stress_0", R.layout.view_chart_stress);
      sKeys.put("layout/view_contacts_list_item_0", R.layout.view_contacts_list_item);
      sKeys.put("layout/view_default_edit_text_0", R.layout.view_default_edit_text);
      sKeys.put("layout/view_default_menu_0", R.layout.view_default_menu);
      sKeys.put("layout/view_default_menu_card_0", R.layout.view_default_menu_card);
      sKeys.put("layout/view_default_shadow_button_0", R.layout.view_default_shadow_button);
      sKeys.put("layout/view_default_switch_0", R.layout.view_default_switch);
      sKeys.put("layout/view_detail_card_percent_0", R.layout.view_detail_card_percent);
      sKeys.put("layout/view_device_bullet_item_0", R.layout.view_device_bullet_item);
      sKeys.put("layout/view_device_bullet_item_left_0", R.layout.view_device_bullet_item_left);
      sKeys.put("layout/view_device_bullet_item_right_0", R.layout.view_device_bullet_item_right);
      sKeys.put("layout/view_device_bullet_pre_item_left_0", R.layout.view_device_bullet_pre_item_left);
      sKeys.put("layout/view_device_bullet_pre_item_right_0", R.layout.view_device_bullet_pre_item_right);
      sKeys.put("layout/view_device_language_item_0", R.layout.view_device_language_item);
      sKeys.put("layout/view_device_language_item_new_0", R.layout.view_device_language_item_new);
      sKeys.put("layout/view_dialog_workouts_doing_disconnected_0", R.layout.view_dialog_workouts_doing_disconnected);
      sKeys.put("layout/view_faq_item_0", R.layout.view_faq_item);
      sKeys.put("layout/view_file_ota_dialog_0", R.layout.view_file_ota_dialog);
      sKeys.put("layout/view_gps_workout_type_options_sports_0", R.layout.view_gps_workout_type_options_sports);
      sKeys.put("layout/view_gps_workout_type_options_sports_dark_0", R.layout.view_gps_workout_type_options_sports_dark);
      // The spelling detial in the key matches the resource name and the literal in case 252.
      sKeys.put("layout/view_gps_workouts_detial_workout_item_0", R.layout.view_gps_workouts_detial_workout_item);
      sKeys.put("layout/view_gps_workouts_type_my_sports_0", R.layout.view_gps_workouts_type_my_sports);
      sKeys.put("layout/view_gps_workouts_type_my_sports_new_0", R.layout.view_gps_workouts_type_my_sports_new);
      sKeys.put("layout/view_home_card_percent_0", R.layout.view_home_card_percent);
      sKeys.put("layout/view_home_menstrual_0", R.layout.view_home_menstrual);
      sKeys.put("layout/view_main_guide_workouts_d_0", R.layout.view_main_guide_workouts_d);
      sKeys.put("layout/view_menstrual_pager_month_container_0", R.layout.view_menstrual_pager_month_container);
      sKeys.put("layout/view_music_list_item_0", R.layout.view_music_list_item);
      sKeys.put("layout/view_music_select_item_0", R.layout.view_music_select_item);
      sKeys.put("layout/view_pai_faq_item_0", R.layout.view_pai_faq_item);
      sKeys.put("layout/view_pai_percent_0", R.layout.view_pai_percent);
      sKeys.put("layout/view_permission_setting_help_item_0", R.layout.view_permission_setting_help_item);
      sKeys.put("layout/view_permission_setting_menu_view_0", R.layout.view_permission_setting_menu_view);
      sKeys.put("layout/view_picture_select_item_0", R.layout.view_picture_select_item);
      sKeys.put("layout/view_progress_and_text_0", R.layout.view_progress_and_text);
      sKeys.put("layout/view_progress_and_text_stress_0", R.layout.view_progress_and_text_stress);
      sKeys.put("layout/view_server_maintenance_0", R.layout.view_server_maintenance);
      sKeys.put("layout/view_sleep_day_item_0", R.layout.view_sleep_day_item);
      sKeys.put("layout/view_sleep_faq_item_0", R.layout.view_sleep_faq_item);
      sKeys.put("layout/view_sleep_problems_item_0", R.layout.view_sleep_problems_item);
      sKeys.put("layout/view_summary_active_time_0", R.layout.view_summary_active_time);
      sKeys.put("layout/view_summary_blood_pressure_0", R.layout.view_summary_blood_pressure);
      sKeys.put("layout/view_summary_calories_0", R.layout.view_summary_calories);
      sKeys.put("layout/view_summary_distance_0", R.layout.view_summary_distance);
      sKeys.put("layout/view_summary_heart_rate_0", R.layout.view_summary_heart_rate);
      sKeys.put("layout/view_summary_sleep_0", R.layout.view_summary_sleep);
      sKeys.put("layout/view_summary_sleep_item_0", R.layout.view_summary_sleep_item);
      sKeys.put("layout/view_summary_sp_o2_0", R.layout.view_summary_sp_o2);
      sKeys.put("layout/view_summary_step_0", R.layout.view_summary_step);
      sKeys.put("layout/view_summary_stress_0", R.layout.view_summary_stress);
      sKeys.put("layout/view_summary_top_bp_0", R.layout.view_summary_top_bp);
      sKeys.put("layout/view_summary_top_heart_rate_0", R.layout.view_summary_top_heart_rate);
      sKeys.put("layout/view_summary_top_no_0", R.layout.view_summary_top_no);
      sKeys.put("layout/view_summary_top_spo2_0", R.layout.view_summary_top_spo2);
      sKeys.put("layout/view_summary_top_stress_0", R.layout.view_summary_top_stress);
      sKeys.put("layout/view_upgrade_dialog_0", R.layout.view_upgrade_dialog);
      sKeys.put("layout/view_upgrade_ota_dialog_0", R.layout.view_upgrade_ota_dialog);
      sKeys.put("layout/view_watch_list_container_item_alarm_0", R.layout.view_watch_list_container_item_alarm);
      sKeys.put("layout/view_watch_list_container_item_reminder_0", R.layout.view_watch_list_container_item_reminder);
      sKeys.put("layout/view_watch_list_container_item_world_clock_0", R.layout.view_watch_list_container_item_world_clock);
      // The spelling ccenter in the key matches the resource name and the literal in case 292.
      sKeys.put("layout/view_watchface_pager_ccenter_0", R.layout.view_watchface_pager_ccenter);
      sKeys.put("layout/view_watchface_pager_ccenter_online_0", R.layout.view_watchface_pager_ccenter_online);
      sKeys.put("layout/view_watchface_pager_online_0", R.layout.view_watchface_pager_online);
      sKeys.put("layout/view_week_choose_0", R.layout.view_week_choose);
      sKeys.put("layout/view_widget_watch_brightness_0", R.layout.view_widget_watch_brightness);
      sKeys.put("layout/view_widget_watch_clock_0", R.layout.view_widget_watch_clock);
      sKeys.put("layout/view_widget_watch_display_timeout_0", R.layout.view_widget_watch_display_timeout);
      sKeys.put("layout/view_workouts_doing_foot_0", R.layout.view_workouts_doing_foot);
      // Last of the 300 keys; the map was created with 300 for this count. A HashMap put with an
      // existing key replaces its value, so a repeated tag would keep only the later resource id.
      sKeys.put("layout/widget_device_menu_0", R.layout.widget_device_menu);
    }
  }

  /**
   * Holder class for the variable-name table. It is initialized on the first call to
   * convertBrIdToString, the only place shown that reads it.
   */
  private static class InnerBrLookup {
    /**
     * 33 slots for ids 0 to 32. SparseArray grows if more entries are added, so this number is an
     * initial size, not a limit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 holds "_all". The other 32 names follow in ascending String order with no id skipped,
      // from cleanButtonClickListener at 1 to vm at 32.
      sKeys.put(0, "_all");
      sKeys.put(1, "cleanButtonClickListener");
      sKeys.put(2, "cornerRadius");
      sKeys.put(3, "currentValue");
      sKeys.put(4, "date");
      sKeys.put(5, "days");
      // device, deviceBinding, deviceName, devicePaired and devices take 6 to 10 because uppercase
      // letters sort before lowercase ones, which puts devices last.
      sKeys.put(6, "device");
      sKeys.put(7, "deviceBinding");
      sKeys.put(8, "deviceName");
      sKeys.put(9, "devicePaired");
      sKeys.put(10, "devices");
      sKeys.put(11, "dialogTitle");
      sKeys.put(12, "hasMap");
      // convertBrIdToString(13) returns this name.
      sKeys.put(13, "item");
      sKeys.put(14, "language");
      sKeys.put(15, "level");
      sKeys.put(16, "listener");
      sKeys.put(17, "name");
      sKeys.put(18, "onChangeValueCommand");
      sKeys.put(19, "onClickListener");
      sKeys.put(20, "onDayClickCommand");
      sKeys.put(21, "onMinusLevelClickListener");
      sKeys.put(22, "onPlusLevelClickListener");
      sKeys.put(23, "pai");
      sKeys.put(24, "presenter");
      sKeys.put(25, "selected");
      // telephoneSwitch (26) comes before telephoneSwitchChangeListener (27) because a string
      // sorts before any longer string that begins with it.
      sKeys.put(26, "telephoneSwitch");
      sKeys.put(27, "telephoneSwitchChangeListener");
      sKeys.put(28, "textValue");
      sKeys.put(29, "time");
      sKeys.put(30, "upgradeContent");
      sKeys.put(31, "value");
      // Highest id; convertBrIdToString(33) finds no entry and returns null.
      sKeys.put(32, "vm");
    }
  }
}

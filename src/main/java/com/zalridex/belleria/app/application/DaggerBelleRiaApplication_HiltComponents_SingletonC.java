package com.zalridex.belleria.app.application;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.belleria.analytics.Tracker;
import com.belleria.analytics.core.AnalyticsConfig;
import com.belleria.analytics.core.AppTrackers;
import com.belleria.analytics.di.AnalyticsModule;
import com.belleria.analytics.di.AnalyticsModule_ProvideAnalyticsConfigFactory;
import com.belleria.analytics.di.AnalyticsModule_ProvideAppTrackerFactory;
import com.belleria.analytics.di.AnalyticsModule_ProvideFacebookFactory;
import com.belleria.analytics.di.AnalyticsModule_ProvideFirebaseFactory;
import com.belleria.analytics.di.AnalyticsModule_ProvideMoEngageFactory;
import com.belleria.analytics.di.AnalyticsModule_ProvideTordaZaFactory;
import com.belleria.analytics.di.AnalyticsModule_ProvideTrackerFactory;
import com.belleria.analytics.facebook.FacebookTracker;
import com.belleria.analytics.firebase.FirebaseTracker;
import com.belleria.analytics.moengage.MoEngageTracker;
import com.belleria.analytics.tordaza.SessionTracker_Factory;
import com.belleria.analytics.tordaza.TordaZaTracker;
import com.belleria.local.db.BelleRiaDb;
import com.belleria.local.di.CommonServiceFactory;
import com.belleria.local.di.CoroutineExceptionHandlerFactory;
import com.belleria.local.di.CoroutineScopeFactory;
import com.belleria.local.di.AppModule;
import com.belleria.local.di.BelleRiaDbFactory;
import com.belleria.local.provider.LocalDataSource;
import com.belleria.messenger.di.MessengerModule;
import com.belleria.messenger.di.MessengerModule_ProvideApplicationStatusTaskFactory;
import com.belleria.messenger.di.MessengerModule_ProvideTaskExecutorFactory;
import com.belleria.messenger.di.MessengerModule_ProvideTaskSchedulerFactory;
import com.belleria.messenger.di.MessengerModule_ProvidesNotificationBuilderFactory;
import com.belleria.messenger.di.MessengerModule_ProvidesNotificationModelBuilderFactory;
import com.belleria.messenger.domain.CheckEligibilityUseCase;
import com.belleria.messenger.domain.CheckEligibilityUseCase_Factory;
import com.belleria.messenger.domain.ESignStatusUseCase_Factory;
import com.belleria.messenger.domain.KycStatusUseCase_Factory;
import com.belleria.messenger.domain.LoanStatusUseCase_Factory;
import com.belleria.messenger.domain.NotificationMessageUseCase_Factory;
import com.belleria.messenger.domain.PreApplicationStatusUseCase;
import com.belleria.messenger.domain.PreApplicationStatusUseCase_Factory;
import com.belleria.messenger.messagetask.TaskProvider;
import com.belleria.messenger.messagetask.TaskProvider_Factory;
import com.belleria.messenger.messagetask.TaskScheduler;
import com.belleria.messenger.messagetask.base.TaskBroadCastReceiver;
import com.belleria.messenger.messagetask.base.TaskExecutor;
import com.belleria.messenger.messagetask.base.TaskJobService;
import com.belleria.messenger.messagetask.base.TaskJobService_MembersInjector;
import com.belleria.messenger.messagetask.base.TaskModelProvider_Factory;
import com.belleria.messenger.messagetask.base.TaskService;
import com.belleria.messenger.messagetask.base.TaskService_MembersInjector;
import com.belleria.messenger.messagetask.type.AppLogoutTask;
import com.belleria.messenger.messagetask.type.AppLogoutTask_Factory;
import com.belleria.messenger.messagetask.type.ApplicationStatusChangeTask;
import com.belleria.messenger.messagetask.type.CheckEligibilityStatusTask;
import com.belleria.messenger.messagetask.type.CheckEligibilityStatusTask_Factory;
import com.belleria.messenger.messagetask.type.CifStatusTask;
import com.belleria.messenger.messagetask.type.CifStatusTask_Factory;
import com.belleria.messenger.messagetask.type.ESignStatusTask;
import com.belleria.messenger.messagetask.type.ESignStatusTask_Factory;
import com.belleria.messenger.messagetask.type.EmailVerificationTask;
import com.belleria.messenger.messagetask.type.EmailVerificationTask_Factory;
import com.belleria.messenger.messagetask.type.ImpsStatusTask;
import com.belleria.messenger.messagetask.type.ImpsStatusTask_Factory;
import com.belleria.messenger.messagetask.type.KycStatusTask;
import com.belleria.messenger.messagetask.type.KycStatusTask_Factory;
import com.belleria.messenger.messagetask.type.LoanStatusTask;
import com.belleria.messenger.messagetask.type.LoanStatusTask_Factory;
import com.belleria.messenger.messagetask.type.NotificationTask;
import com.belleria.messenger.messagetask.type.NotificationTask_Factory;
import com.belleria.messenger.messagetask.type.PreApplicationStatusTask;
import com.belleria.messenger.messagetask.type.PreApplicationStatusTask_Factory;
import com.belleria.messenger.notification.NotificationBuilder;
import com.belleria.messenger.notification.NotificationChannelBuilder_Factory;
import com.belleria.messenger.notification.NotificationModelBuilder;
import com.belleria.onboarding.login.ActivityNavigator;
import com.belleria.onboarding.login.OnBoardingActivity;
import com.belleria.onboarding.login.OnBoardingActivityMembersInjector;
import com.belleria.onboarding.login.OnBoardingViewModel;
import com.belleria.onboarding.login.OnBoardingViewModelKeyProvider;
import com.belleria.onboarding.login.analytics.OnBoardingAnalytics;
import com.belleria.onboarding.login.domain.CustomerDataTracker;
import com.belleria.onboarding.login.domain.OnBoardingUseCase;
import com.belleria.onboarding.login.domain.block.LoginBlockUseCase;
import com.belleria.onboarding.login.domain.mobile.VerifyOTPUseCase;
import com.belleria.onboarding.login.receiver.BaseOtpReceiver;
import com.belleria.onboarding.login.receiver.OtpReceiverMembersInjector;
import com.belleria.qualification.analytics.EligibilityFormInteractor_Factory;
import com.belleria.qualification.analytics.QualFormInteractor_Factory;
import com.belleria.qualification.analytics.ReviewInteractor_Factory;
import com.belleria.qualification.curring.pan.DataCurringFragment;
import com.belleria.qualification.eligibility.EligibilityCheckFragment;
import com.belleria.qualification.eligibility.EligibilityCheckFragment_MembersInjector;
import com.belleria.qualification.eligibility.EligibleStateFragment;
import com.belleria.qualification.eligibility.EligibleStateFragment_MembersInjector;
import com.belleria.qualification.oauthtestdummy.OAuthTestActivity;
import com.belleria.qualification.oauthtestdummy.OAuthTestViewModel;
import com.belleria.qualification.oauthtestdummy.OAuthTestViewModel_Factory;
import com.belleria.qualification.oauthtestdummy.OAuthTestViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belleria.qualification.oauthtestdummy.domain.OAuthTestUseCase_Factory;
import com.belleria.qualification.polling.PollingFragment;
import com.belleria.qualification.polling.PollingFragment_MembersInjector;
import com.belleria.qualification.review.perfios.PerfiosFragment;
import com.belleria.qualification.review.perfios.PerfiosFragment_MembersInjector;
import com.belleria.remote.authenticator.AuthorizationExpiryInterceptor;
import com.belleria.remote.authenticator.AuthorizationExpiryInterceptor_Factory;
import com.belleria.remote.authenticator.AuthorizationInterceptor;
import com.belleria.remote.authenticator.AuthorizationInterceptor_Factory;
import com.belleria.remote.authenticator.OAuthTokenAuthenticator;
import com.belleria.remote.authenticator.OAuthTokenAuthenticator_Factory;
import com.belleria.remote.client.RestClientLegacy;
import com.belleria.remote.client.RestClientLegacy_Factory;
import com.belleria.remote.client.legacy.RestClientLegacyForDocApi;
import com.belleria.remote.client.legacy.RestClientLegacyForDocApi_Factory;
import com.belleria.remote.client.legacy.RestClientLegacyPerfios;
import com.belleria.remote.client.legacy.RestClientLegacyPerfios_Factory;
import com.belleria.remote.client.picasso.PicassoProvider;
import com.belleria.remote.di.PicassoModule_PicassoProviderFactory;
import com.belleria.remote.di.PicassoModule_ProvidePicassoFactory;
import com.belleria.remote.di.PicassoModule_ProvidePicassoOkHttpClientFactory;
import com.belleria.remote.di.RemoteModuleAppDependencies;
import com.belleria.remote.di.RemoteModuleLegacy_ProvideLegacyRetrofitFactory;
import com.belleria.remote.di.RemoteModuleLegacy_ProvideOkHttpClientWithoutReTryFactory;
import com.belleria.remote.di.RemoteModuleLegacy_ProvideRetrofitForPerfiosFactory;
import com.belleria.remote.di.RemoteModuleLegacy_ProvideRetrofitWithReTryDisabledFactory;
import com.belleria.remote.di.RemoteModule_ProvideHttpInterceptorFactory;
import com.belleria.remote.di.RemoteModule_ProvideLogoutServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvideOAuthServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvideOKHttpClientFactory;
import com.belleria.remote.di.RemoteModule_ProvideOKHttpClientWithoutAuthenticatorFactory;
import com.belleria.remote.config.ConfigRestDataSource_Factory;
import com.belleria.remote.di.RemoteModule_ProvideConfigRestServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvideCustomerDataServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvideHttpResourceLoaderFactory;
import com.belleria.remote.di.RemoteModule_ProvideLoanApplyRestServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvideOnBoardingRestServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvideQualificationRestServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvideRetrofitFactory;
import com.belleria.remote.di.RemoteModule_ProvideSimpleRetrofitFactory;
import com.belleria.remote.customerdata.CustomerRestDataSource_Factory;
import com.belleria.remote.interceptors.AppIdentityInterceptor;
import com.belleria.remote.interceptors.AppIdentityInterceptor_Factory;
import com.belleria.remote.interceptors.ContentInterceptor_Factory;
import com.belleria.remote.interceptors.UserLocationInterceptor;
import com.belleria.remote.interceptors.UserLocationInterceptor_Factory;
import com.belleria.remote.loanapply.LoanApplyRestDataSource_Factory;
import com.belleria.remote.logout.AuthenticationListener;
import com.belleria.remote.logout.LogoutRestDataSource_Factory;
import com.belleria.remote.mocked.RemoteMockResponseDataSource_Factory;
import com.belleria.remote.oauth.OAuthDataSource;
import com.belleria.remote.oauth.OAuthDataSource_Factory;
import com.belleria.remote.onboarding.OnBoardingRestDataSource_Factory;
import com.belleria.remote.qualification.QualificationRestDataSource_Factory;
import com.belleria.repository.adsinfo.AdsInfo;
import com.belleria.repository.applicationstate.ApplicationStateParser_Factory;
import com.belleria.repository.applicationstate.ApplicationStateRepository;
import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.config.ConfigRepository;
import com.belleria.repository.customerdata.CustomerDataRepository;
import com.belleria.repository.customerdata.domain.CustomerDataUseCase;
import com.belleria.repository.customerdata.domain.CustomerDataUseCase_Factory;
import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.di.RepositoryModule_ProvideAdsInfoFactory;
import com.belleria.repository.di.RepositoryModule_ProvideAppDispatcherFactory;
import com.belleria.repository.di.RepositoryModule_ProvideApplicationStateRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideConfigRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideCustomerDataRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideLoanApplyRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideLocalRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideOAuthRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideOnBoardingRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideQualificationRepositoryFactory;
import com.belleria.repository.loanapply.LoanApplyRepository;
import com.belleria.repository.local.LocalRepository;
import com.belleria.repository.oauth.AuthUseCase_Factory;
import com.belleria.repository.oauth.OAuthRepository;
import com.belleria.repository.onboarding.OnBoardingRepository;
import com.belleria.repository.picasso.PicassoUseCase;
import com.belleria.repository.picasso.PicassoUseCase_Factory;
import com.belleria.repository.qualification.QualificationDataRepository;
import com.belleria.repository.session.SessionExpiredListener;
import com.belleria.repository.session.UserManager;
import com.belleria.repository.session.UserManager_Factory;
import com.belleria.repository.session.SessionUseCase_Factory;
import com.belleria.remote.di.RSAProvider;
import com.belleria.remote.di.RSAProvider_Factory;
import com.belleria.repository.support.HttpResourceRepository;
import com.belleria.repository.support.HttpResourceRepository_Factory;
import com.belleria.sharedfeature.base.FeatureActivity;
import com.belleria.sharedfeature.config.ConfigsUseCase;
import com.belleria.sharedfeature.config.ConfigsUseCase_Factory;
import com.belleria.sharedfeature.webview.BelleRiaWebLinkActivity;
import com.belleria.support.common.activities.GifMediaActivity;
import com.belleria.support.common.activities.GifMediaActivity_MembersInjector;
import com.belleria.support.common.activities.LottieMediaActivity;
import com.belleria.support.common.activities.LottieMediaActivity_MembersInjector;
import com.belleria.support.common.activities.PhotoViewActivity;
import com.belleria.support.common.activities.PhotoViewActivity_MembersInjector;
import com.belleria.support.di.SupportModule_ProvideExternalScopeFactory;
import com.belleria.support.domain.FilesUseCase;
import com.belleria.support.domain.FilesUseCase_Factory;
import com.belleria.support.domain.ImageLoadingUseCase_Factory;
import com.belleria.support.faq.FAQActivity;
import com.belleria.support.faq.fragments.CategoriesListFragment;
import com.belleria.support.faq.view.MediaView;
import com.belleria.support.faq.view.MediaView_MembersInjector;
import com.belleria.support.freshDesk.fragments.TicketConversationBottomSheet;
import com.belleria.support.freshDesk.fragments.TicketConversationBottomSheet_MembersInjector;
import com.belleria.support.freshDesk.fragments.TicketConversationsFragment;
import com.belleria.support.freshDesk.fragments.TicketConversationsFragment_MembersInjector;
import com.belleria.onboarding.login.linkemail.LinkEmailActivity;
import com.belleria.onboarding.login.linkemail.LinkEmailActivityMembersInjector;
import com.belleria.onboarding.login.linkemail.LinkEmailViewModel;
import com.belleria.onboarding.login.linkemail.LinkEmailViewModelKeyProvider;
import com.belleria.onboarding.login.analytics.LinkAccountAnalytics;
import com.belleria.onboarding.login.analytics.OtpAnalytics;
import com.belleria.onboarding.login.analytics.PhoneInputAnalytics;
import com.belleria.onboarding.login.domain.linkemail.LinkEmailUseCase;
import com.belleria.onboarding.login.domain.mobile.ConsentUseCase;
import com.belleria.onboarding.login.domain.mobile.SendOtpUseCase;
import com.belleria.onboarding.login.domain.mobile.UpdateMobileUseCase;
import com.belleria.onboarding.login.domain.mobile.VerifyMobileUseCase;
import com.belleria.onboarding.login.domain.state.InviteCodeStateUseCase;
import com.belleria.onboarding.login.mobile.OTPRequestFragment;
import com.belleria.onboarding.login.mobile.OTPRequestFragmentMembersInjector;
import com.belleria.onboarding.login.mobile.OTPVerifyFragment;
import com.belleria.onboarding.login.mobile.OTPVerifyFragmentMembersInjector;
import com.belleria.onboarding.login.mobile.VerifyMobileActivity;
import com.belleria.onboarding.login.mobile.VerifyMobileActivityMembersInjector;
import com.belleria.onboarding.login.mobile.VerifyMobileViewModel;
import com.belleria.onboarding.login.mobile.VerifyMobileViewModelKeyProvider;
import com.belleria.onboarding.login.receiver.OTPSmsRetriever;
import com.belleria.qualification.analytics.QualLandingInteractor_Factory;
import com.belleria.qualification.domain.CustomerDataProvider_Factory;
import com.belleria.qualification.domain.QualStateUseCase;
import com.belleria.qualification.domain.QualStateUseCase_Factory;
import com.belleria.qualification.domain.UiDataUseCase_Factory;
import com.belleria.qualification.landing.QualLandingActivity;
import com.belleria.qualification.landing.QualLandingActivity_MembersInjector;
import com.belleria.qualification.landing.QualLandingViewModel;
import com.belleria.qualification.landing.QualLandingViewModel_Factory;
import com.belleria.qualification.landing.QualLandingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belleria.qualification.landing.domain.QuaLandingUseCase_Factory;
import com.belleria.remote.device.DeviceInfoRestDataSource_Factory;
import com.belleria.remote.di.RemoteModule_ProvideSupportRestServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvidesDeviceInfoRestServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvidesInviteRestServiceFactory;
import com.belleria.remote.invite.InviteRestDataSource_Factory;
import com.belleria.remote.support.MultiPartUseCase_Factory;
import com.belleria.remote.support.SupportRestDataSource_Factory;
import com.belleria.repository.applicationstate.ApplicationStateUseCase;
import com.belleria.repository.applicationstate.ApplicationStateUseCase_Factory;
import com.belleria.repository.deviceinfo.DeviceInfoUseCase;
import com.belleria.repository.di.RepositoryModule_ProvideCreditLineInfoRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideDeviceInfoRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideDeviceInfoUseCaseFactory;
import com.belleria.repository.di.RepositoryModule_ProvideFreshDeskDataRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideInviteRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideSupportConfigRepositoryFactory;
import com.belleria.repository.invite.InviteUseCase_Factory;
import com.belleria.sharedfeature.config.PosLendingConfigUseCase_Factory;
import com.belleria.sharedfeature.support.SupportMailUseCase_Factory;
import com.belleria.support.analytics.SupportInteractor_Factory;
import com.belleria.support.domain.SupportConfigUseCase_Factory;
import com.belleria.support.faq.SupportViewModel;
import com.belleria.support.faq.SupportViewModel_Factory;
import com.belleria.support.faq.SupportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belleria.support.freshDesk.domain.TicketsUseCase_Factory;
import com.zalridex.belleria.app.di.ModuleNavigator;
import com.zalridex.belleria.app.di.ModuleNavigator_Factory;
import com.belleria.remote.customerprofile.CustomerProfileRestDataSource_Factory;
import com.belleria.remote.di.RemoteModule_ProvideCustomerProfileRestServiceFactory;
import com.belleria.repository.di.RepositoryModule_ProvideCustomerProfileRepositoryFactory;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase_Factory;
import com.belleria.qualification.QualificationViewModel;
import com.belleria.qualification.QualificationViewModel_Factory;
import com.belleria.qualification.QualificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belleria.qualification.curring.DataErrorCurringViewModel;
import com.belleria.qualification.curring.DataErrorCurringViewModel_Factory;
import com.belleria.qualification.curring.DataErrorCurringViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belleria.qualification.domain.AddressDataProvider_Factory;
import com.belleria.qualification.domain.CustomerDataProvider;
import com.belleria.qualification.domain.EligibilityFormUseCase_Factory;
import com.belleria.qualification.domain.QualFormProgressUseCase_Factory;
import com.belleria.qualification.domain.QualificationUseCase;
import com.belleria.qualification.domain.QualificationUseCase_Factory;
import com.belleria.qualification.domain.ResidenceFormUseCase_Factory;
import com.belleria.qualification.domain.SubmitApplicationUseCase_Factory;
import com.belleria.remote.di.RemoteModule_ProvideDocPickupSchedulerRestServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvidePinCodeRestServiceFactory;
import com.belleria.remote.docpickup.DocPickupSchedulerRestDataSource_Factory;
import com.belleria.remote.pincode.PinCodeRestDataSource_Factory;
import com.belleria.repository.customerprofile.CustomerProfileRepository;
import com.belleria.repository.di.RepositoryModule_ProvideDocPickupSchedulerRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvidePinCodeRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideWorkQualificationRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvidedDesignationListParsingFactory;
import com.belleria.repository.di.RepositoryModule_ProvidedPinCodeMappingFactory;
import com.belleria.repository.pincode.PinCodeUseCase;
import com.belleria.repository.pincode.PinCodeUseCase_Factory;
import com.belleria.sharedfeature.config.CitiesUseCase;
import com.belleria.sharedfeature.config.CitiesUseCase_Factory;
import com.belleria.sharedfeature.config.PartnerBankUseCase_Factory;
import com.belleria.sharedfeature.partner.PartnerSpecificUseCase_Factory;
import com.belleria.sharedfeature.pos.PosLending;
import com.belleria.sharedfeature.pos.PosLending_Factory;
import com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerUseCase_Factory;
import com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerViewModel;
import com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerViewModel_Factory;
import com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel;
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel_Factory;
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileUseCase_Factory;
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsUseCase_Factory;
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsUseCase_Factory;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.CompanyListUseCase_Factory;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsUseCase_Factory;
import com.squareup.picasso.Picasso;
import com.zalridex.belleria.app.di.AppModule_ProvideDeepLinkManagerFactory;
import com.zalridex.belleria.app.di.AppModule_ProvideExistingFactory;
import com.zalridex.belleria.app.features.creditcardoffers.CreditCardOfferDetailsBottomSheetFragment;
import com.zalridex.belleria.app.features.splash.SplashActivity;
import com.zalridex.belleria.app.features.splash.SplashActivity_MembersInjector;
import com.zalridex.belleria.app.features.splash.SplashViewModel;
import com.zalridex.belleria.app.features.splash.SplashViewModel_Factory;
import com.zalridex.belleria.app.features.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalridex.belleria.app.features.splash.domain.SplashRepository_Factory;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.manager.UserSessionProvider;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.features.creditcardoffers.CreditCardOfferDetailsBottomSheetFragment_MembersInjector;

import com.belleria.qualification.UserProfileQualificationActivity;
import com.belleria.qualification.UserProfileQualificationActivity_MembersInjector;
import com.belleria.qualification.curring.DataErrorCurringActivity;
import com.belleria.qualification.curring.DataErrorCurringActivity_MembersInjector;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity_MembersInjector;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusFragment;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusFragment_MembersInjector;
import com.zalridex.belleria.app.features.beneficiary.BankInfoItemEditFragment;
import com.zalridex.belleria.app.features.beneficiary.BankInfoItemEditFragment_MembersInjector;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageFragment;
import com.zalridex.belleria.app.features.beneficiary.BankInfoUpdateSteps;
import com.zalridex.belleria.app.features.docpickup.DocPickupPageActivity;
import com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerItemFragment;
import com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerItemFragmentLegacy;
import com.zalridex.belleria.app.features.emandate.InitRepaymentActivity;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.esign.ESignActivity_MembersInjector;
import com.zalridex.belleria.app.features.insurance.InsuranceActivity;
import com.zalridex.belleria.app.features.insurance.InsuranceActivity_MembersInjector;
import com.zalridex.belleria.app.features.kyc.KycDocumentSelectorItemFragmentV2;
import com.zalridex.belleria.app.features.kyc.KycDocumentSelectorItemFragmentV2_MembersInjector;
import com.zalridex.belleria.app.features.kyc.KycExplanationActivity;
import com.zalridex.belleria.app.features.kyc.KycExplanationActivity_MembersInjector;
import com.zalridex.belleria.app.features.netbanking.LimitIncreaseEligibilityFragment;
import com.zalridex.belleria.app.features.netbanking.NetBankingIntroItemFragment;
import com.zalridex.belleria.app.features.netbanking.NetBankingPageActivity;
import com.zalridex.belleria.app.features.netbanking.NetBankingPageFragment;
import com.zalridex.belleria.app.features.netbanking.NetBankingResultItemFragment;
import com.zalridex.belleria.app.features.netbanking.NetBankingSelectorItemFragment;
import com.zalridex.belleria.app.features.netbanking.NetBankingUploadDetailsFragment;
import com.zalridex.belleria.app.features.netbanking.NetBankingUploadLinkItemFragment;
import com.zalridex.belleria.app.features.poslending.activity.PosTenureSelectionActivity;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.postaip.PostAipActivity_MembersInjector;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity_MembersInjector;
import com.zalridex.belleria.app.features.postaip.fragment.CMDashboardFragment;
import com.zalridex.belleria.app.features.postaip.fragment.CMDashboardFragment_MembersInjector;
import com.zalridex.belleria.app.features.postaip.fragment.PostAipBaseFragment;
import com.zalridex.belleria.app.features.qual.DashboardActivity;
import com.zalridex.belleria.app.features.qual.DashboardActivity_MembersInjector;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.InteractiveFragment_MembersInjector;
import com.zalridex.belleria.app.features.qual.bankformality.AadhaarConfirmationItemEditFragment;
import com.zalridex.belleria.app.features.qual.bankformality.BankFormalitiesPageActivity;
import com.zalridex.belleria.app.features.qual.bankformality.BankFormalitiesPageFragment;
import com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileCompletionActivity;
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsFragment;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsFragment;
import com.zalridex.belleria.app.features.qual.login.AppAuthActivity;
import com.zalridex.belleria.app.features.qual.login.LoginAccountConfirmationFragment;
import com.zalridex.belleria.app.features.qual.login.LoginAccountConfirmationFragment_MembersInjector;
import com.zalridex.belleria.app.features.qual.login.LoginActivity;
import com.zalridex.belleria.app.features.qual.login.LoginActivity_MembersInjector;
import com.zalridex.belleria.app.features.qual.profile.AadhaarItemEditFragment;
import com.zalridex.belleria.app.features.qual.profile.ProfilePageActivity;
import com.zalridex.belleria.app.features.qual.profile.ProfilePageFragment;
import com.zalridex.belleria.app.features.qual.profile.SelfieItemEditFragment;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity;
import com.zalridex.belleria.app.features.rblrevamp.fragment.CmMenuFragment;
import com.zalridex.belleria.app.features.rblrevamp.fragment.CmMenuFragment_MembersInjector;
import com.zalridex.belleria.app.features.rblrevamp.fragment.PostQualBaseFragment;
import com.zalridex.belleria.app.features.rblrevamp.fragment.PostQualBaseFragment_MembersInjector;
import com.zalridex.belleria.app.features.setting.SettingsActivity;
import com.zalridex.belleria.app.features.setting.SettingsFragment;
import com.zalridex.belleria.app.features.setting.SettingsFragment_MembersInjector;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity_MembersInjector;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment_MembersInjector;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.APRView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.APRView_MembersInjector;
import com.zalridex.belleria.app.view.activity.AppActivity;
import com.zalridex.belleria.app.view.activity.AppActivity_MembersInjector;
import com.zalridex.belleria.app.view.activity.InviteCodeActivity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * The Hilt component tree of BelleRiaApplication, in the form Dagger 2.48.1 generates it (fast-init
 * mode: one SwitchingProvider per component for the scoped bindings, unscoped bindings built
 * in place). Singletons are what the app holds once: the HTTP clients and Retrofit instances, the
 * database and local data source, the session (UserManager) and its repositories.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBelleRiaApplication_HiltComponents_SingletonC {
  private DaggerBelleRiaApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private ApplicationContextModule applicationContextModule;

    private MessengerModule messengerModule;

    private Builder() {
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder messengerModule(MessengerModule messengerModule) {
      this.messengerModule = Preconditions.checkNotNull(messengerModule);
      return this;
    }

    public BelleRiaApplication_HiltComponents.SingletonC build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (messengerModule == null) {
        this.messengerModule = new MessengerModule();
      }
      return new SingletonCImpl(analyticsModule, applicationContextModule, messengerModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements BelleRiaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BelleRiaApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements BelleRiaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BelleRiaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements BelleRiaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BelleRiaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements BelleRiaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BelleRiaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements BelleRiaApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BelleRiaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements BelleRiaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BelleRiaApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements BelleRiaApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BelleRiaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl extends BelleRiaApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  private static final class FragmentCImpl extends BelleRiaApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectOTPRequestFragment(OTPRequestFragment arg0) {
      injectOTPRequestFragment2(arg0);
    }

    @Override
    public void injectOTPVerifyFragment(OTPVerifyFragment arg0) {
      injectOTPVerifyFragment2(arg0);
    }

    @Override
    public void injectApplicationStatusFragment(ApplicationStatusFragment applicationStatusFragment) {
      injectApplicationStatusFragment2(applicationStatusFragment);
    }

    @Override
    public void injectBankInfoItemEditFragment(BankInfoItemEditFragment fragment) {
      injectBankInfoItemEditFragment2(fragment);
    }

    @Override
    public void injectBankInfoPageFragment(BankInfoPageFragment bankInfoPageFragment) {
    }

    @Override
    public void injectBankInfoUpdateSteps(BankInfoUpdateSteps bankInfoUpdateSteps) {
    }

    @Override
    public void injectDocPickupSchedulerItemFragment(DocPickupSchedulerItemFragment docPickupSchedulerItemFragment) {
    }

    @Override
    public void injectDocPickupSchedulerItemFragmentLegacy(DocPickupSchedulerItemFragmentLegacy docPickupSchedulerItemFragmentLegacy) {
    }

    @Override
    public void injectKycDocumentSelectorItemFragmentV2(KycDocumentSelectorItemFragmentV2 kycDocumentSelectorItemFragmentV2) {
      injectKycDocumentSelectorItemFragmentV22(kycDocumentSelectorItemFragmentV2);
    }

    @Override
    public void injectLimitIncreaseEligibilityFragment(LimitIncreaseEligibilityFragment frgmt) {
    }

    @Override
    public void injectNetBankingIntroItemFragment(NetBankingIntroItemFragment frgmt) {
    }

    @Override
    public void injectNetBankingPageFragment(NetBankingPageFragment netBankingPageFragment) {
    }

    @Override
    public void injectNetBankingResultItemFragment(NetBankingResultItemFragment netBankingResultItemFragment) {
    }

    @Override
    public void injectNetBankingSelectorItemFragment(NetBankingSelectorItemFragment netBankingSelectorItemFragment) {
    }

    @Override
    public void injectNetBankingUploadDetailsFragment(NetBankingUploadDetailsFragment netBankingUploadDetailsFragment) {
    }

    @Override
    public void injectNetBankingUploadLinkItemFragment(NetBankingUploadLinkItemFragment netBankingUploadLinkItemFragment) {
    }

    @Override
    public void injectCMDashboardFragment(CMDashboardFragment cmDashboardFragment) {
      injectCMDashboardFragment2(cmDashboardFragment);
    }

    @Override
    public void injectPostAipBaseFragment(PostAipBaseFragment postAipBaseFragment) {
    }

    @Override
    public void injectInteractiveFragment(InteractiveFragment interactiveFragment) {
      injectInteractiveFragment2(interactiveFragment);
    }

    @Override
    public void injectAadhaarConfirmationItemEditFragment(AadhaarConfirmationItemEditFragment aadhaarConfirmationItemEditFragment) {
    }

    @Override
    public void injectBankFormalitiesPageFragment(BankFormalitiesPageFragment bankFormalitiesPageFragment) {
    }

    @Override
    public void injectPersonalDetailsFragment(PersonalDetailsFragment personalDetailsFragment) {
    }

    @Override
    public void injectWorkDetailsFragment(WorkDetailsFragment workDetailsFragment) {
    }

    @Override
    public void injectLoginAccountConfirmationFragment(LoginAccountConfirmationFragment fragment) {
      injectLoginAccountConfirmationFragment2(fragment);
    }

    @Override
    public void injectAadhaarItemEditFragment(AadhaarItemEditFragment fragment) {
    }

    @Override
    public void injectProfilePageFragment(ProfilePageFragment profilePageFragment) {
    }

    @Override
    public void injectSelfieItemEditFragment(SelfieItemEditFragment selfieItemEditFragment) {
    }

    @Override
    public void injectCmMenuFragment(CmMenuFragment cmMenuFragment) {
      injectCmMenuFragment2(cmMenuFragment);
    }

    @Override
    public void injectPostQualBaseFragment(PostQualBaseFragment postQualBaseFragment) {
      injectPostQualBaseFragment2(postQualBaseFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectPinLockFragment(PinLockFragment pinLockFragment) {
      injectPinLockFragment2(pinLockFragment);
    }

    @Override
    public void injectDataCurringFragment(DataCurringFragment dataCurringFragment) {
    }

    @Override
    public void injectEligibilityCheckFragment(EligibilityCheckFragment eligibilityCheckFragment) {
      injectEligibilityCheckFragment2(eligibilityCheckFragment);
    }

    @Override
    public void injectEligibleStateFragment(EligibleStateFragment eligibleStateFragment) {
      injectEligibleStateFragment2(eligibleStateFragment);
    }

    @Override
    public void injectPollingFragment(PollingFragment pollingFragment) {
      injectPollingFragment2(pollingFragment);
    }

    @Override
    public void injectPerfiosFragment(PerfiosFragment perfiosFragment) {
      injectPerfiosFragment2(perfiosFragment);
    }

    @Override
    public void injectCategoriesListFragment(CategoriesListFragment categoriesListFragment) {
    }

    @Override
    public void injectTicketConversationBottomSheet(TicketConversationBottomSheet ticketConversationBottomSheet) {
      injectTicketConversationBottomSheet2(ticketConversationBottomSheet);
    }

    @Override
    public void injectTicketConversationsFragment(TicketConversationsFragment ticketConversationsFragment) {
      injectTicketConversationsFragment2(ticketConversationsFragment);
    }

    @Override
    public void injectCreditCardOfferDetailsBottomSheetFragment(CreditCardOfferDetailsBottomSheetFragment creditCardOfferDetailsBottomSheetFragment) {
      injectCreditCardOfferDetailsBottomSheetFragment2(creditCardOfferDetailsBottomSheetFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private OTPRequestFragment injectOTPRequestFragment2(OTPRequestFragment instance) {
      OTPRequestFragmentMembersInjector.injectPicassoUseCase(instance, singletonCImpl.picassoUseCase());
      OTPRequestFragmentMembersInjector.injectAnalytics(instance, new PhoneInputAnalytics(singletonCImpl.provideTrackerProvider.get()));
      return instance;
    }

    private OTPVerifyFragment injectOTPVerifyFragment2(OTPVerifyFragment instance) {
      OTPVerifyFragmentMembersInjector.injectAnalytics(instance, new OtpAnalytics(singletonCImpl.provideTrackerProvider.get()));
      return instance;
    }

    private ApplicationStatusFragment injectApplicationStatusFragment2(ApplicationStatusFragment instance) {
      ApplicationStatusFragment_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private BankInfoItemEditFragment injectBankInfoItemEditFragment2(BankInfoItemEditFragment instance) {
      BankInfoItemEditFragment_MembersInjector.injectESignInfoUseCase(instance, singletonCImpl.eSignInfoUseCase());
      return instance;
    }

    private KycDocumentSelectorItemFragmentV2 injectKycDocumentSelectorItemFragmentV22(KycDocumentSelectorItemFragmentV2 instance) {
      KycDocumentSelectorItemFragmentV2_MembersInjector.injectESignInfoUseCase(instance, singletonCImpl.eSignInfoUseCase());
      return instance;
    }

    private CMDashboardFragment injectCMDashboardFragment2(CMDashboardFragment instance) {
      CMDashboardFragment_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private InteractiveFragment injectInteractiveFragment2(InteractiveFragment instance) {
      InteractiveFragment_MembersInjector.injectUserSessionProvider(instance, singletonCImpl.userSessionProvider());
      return instance;
    }

    private LoginAccountConfirmationFragment injectLoginAccountConfirmationFragment2(LoginAccountConfirmationFragment instance) {
      LoginAccountConfirmationFragment_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private CmMenuFragment injectCmMenuFragment2(CmMenuFragment instance) {
      CmMenuFragment_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private PostQualBaseFragment injectPostQualBaseFragment2(PostQualBaseFragment instance) {
      PostQualBaseFragment_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectUserSessionProvider(instance, singletonCImpl.userSessionProvider());
      SettingsFragment_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      SettingsFragment_MembersInjector.injectPicassoUseCase(instance, singletonCImpl.picassoUseCase());
      return instance;
    }

    private PinLockFragment injectPinLockFragment2(PinLockFragment instance) {
      PinLockFragment_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private EligibilityCheckFragment injectEligibilityCheckFragment2(EligibilityCheckFragment instance) {
      EligibilityCheckFragment_MembersInjector.injectAnalytics(instance, EligibilityFormInteractor_Factory.newInstance(singletonCImpl.provideTrackerProvider.get()));
      return instance;
    }

    private EligibleStateFragment injectEligibleStateFragment2(EligibleStateFragment instance) {
      EligibleStateFragment_MembersInjector.injectAnalytics(instance, EligibilityFormInteractor_Factory.newInstance(singletonCImpl.provideTrackerProvider.get()));
      return instance;
    }

    private PollingFragment injectPollingFragment2(PollingFragment instance) {
      PollingFragment_MembersInjector.injectAnalytics(instance, QualFormInteractor_Factory.newInstance(singletonCImpl.provideTrackerProvider.get()));
      return instance;
    }

    private PerfiosFragment injectPerfiosFragment2(PerfiosFragment instance) {
      PerfiosFragment_MembersInjector.injectAnalytics(instance, ReviewInteractor_Factory.newInstance(singletonCImpl.provideTrackerProvider.get()));
      return instance;
    }

    private CreditCardOfferDetailsBottomSheetFragment injectCreditCardOfferDetailsBottomSheetFragment2(CreditCardOfferDetailsBottomSheetFragment instance) {
      CreditCardOfferDetailsBottomSheetFragment_MembersInjector.injectPicassoUseCase(instance, singletonCImpl.picassoUseCase());
      return instance;
    }

    private TicketConversationBottomSheet injectTicketConversationBottomSheet2(TicketConversationBottomSheet instance) {
      TicketConversationBottomSheet_MembersInjector.injectFilesUseCase(instance, singletonCImpl.filesUseCase());
      return instance;
    }

    private TicketConversationsFragment injectTicketConversationsFragment2(TicketConversationsFragment instance) {
      TicketConversationsFragment_MembersInjector.injectFilesUseCase(instance, singletonCImpl.filesUseCase());
      return instance;
    }
  }

  private static final class ViewCImpl extends BelleRiaApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectAPRView(APRView aprView) {
      injectAPRView2(aprView);
    }

    @Override
    public void injectMediaView(MediaView mediaView) {
      injectMediaView2(mediaView);
    }

    private APRView injectAPRView2(APRView instance) {
      APRView_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private MediaView injectMediaView2(MediaView instance) {
      MediaView_MembersInjector.injectHttpResource(instance, singletonCImpl.httpResourceRepository());
      MediaView_MembersInjector.injectImageLoader(instance, ImageLoadingUseCase_Factory.newInstance());
      return instance;
    }
  }

  private static final class ActivityCImpl extends BelleRiaApplication_HiltComponents.ActivityC {
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity arg0) {
      injectOnBoardingActivity2(arg0);
    }

    @Override
    public void injectVerifyMobileActivity(VerifyMobileActivity arg0) {
      injectVerifyMobileActivity2(arg0);
    }

    @Override
    public void injectLinkEmailActivity(LinkEmailActivity arg0) {
      injectLinkEmailActivity2(arg0);
    }

    @Override
    public void injectQualLandingActivity(QualLandingActivity activity) {
      injectQualLandingActivity2(activity);
    }

    @Override
    public void injectOAuthTestActivity(OAuthTestActivity activity) {
    }

    @Override
    public void injectFeatureActivity(FeatureActivity featureActivity) {
    }

    @Override
    public void injectBelleRiaWebLinkActivity(BelleRiaWebLinkActivity belleRiaWebLinkActivity) {
    }

    @Override
    public void injectGifMediaActivity(GifMediaActivity gifMediaActivity) {
      injectGifMediaActivity2(gifMediaActivity);
    }

    @Override
    public void injectLottieMediaActivity(LottieMediaActivity lottieMediaActivity) {
      injectLottieMediaActivity2(lottieMediaActivity);
    }

    @Override
    public void injectPhotoViewActivity(PhotoViewActivity photoViewActivity) {
      injectPhotoViewActivity2(photoViewActivity);
    }

    @Override
    public void injectFAQActivity(FAQActivity faQActivity) {
    }

    @Override
    public void injectAppActivity(AppActivity appActivity) {
      injectAppActivity2(appActivity);
    }

    @Override
    public void injectApprovedDetailsPageActivity(ApprovedDetailsPageActivity approvedDetailsPageActivity) {
      injectApprovedDetailsPageActivity2(approvedDetailsPageActivity);
    }

    @Override
    public void injectApplicationStatusActivity(ApplicationStatusActivity applicationStatusActivity) {
      injectApplicationStatusActivity2(applicationStatusActivity);
    }

    @Override
    public void injectBankInfoPageActivity(BankInfoPageActivity activity) {
      injectBankInfoPageActivity2(activity);
    }

    @Override
    public void injectDocPickupPageActivity(DocPickupPageActivity docPickupPageActivity) {
      injectDocPickupPageActivity2(docPickupPageActivity);
    }

    @Override
    public void injectInitRepaymentActivity(InitRepaymentActivity activity) {
      injectInitRepaymentActivity2(activity);
    }

    @Override
    public void injectESignActivity(ESignActivity eSignActivity) {
      injectESignActivity2(eSignActivity);
    }

    @Override
    public void injectInsuranceActivity(InsuranceActivity insuranceActivity) {
      injectInsuranceActivity2(insuranceActivity);
    }

    @Override
    public void injectKycExplanationActivity(KycExplanationActivity kycExplanationActivity) {
      injectKycExplanationActivity2(kycExplanationActivity);
    }

    @Override
    public void injectNetBankingPageActivity(NetBankingPageActivity netBankingPageActivity) {
      injectNetBankingPageActivity2(netBankingPageActivity);
    }

    @Override
    public void injectPosTenureSelectionActivity(PosTenureSelectionActivity activity) {
      injectPosTenureSelectionActivity2(activity);
    }

    @Override
    public void injectPostAipActivity(PostAipActivity postAipActivity) {
      injectPostAipActivity2(postAipActivity);
    }

    @Override
    public void injectCMDashboardActivity(CMDashboardActivity cMDashboardActivity) {
      injectCMDashboardActivity2(cMDashboardActivity);
    }

    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
      injectDashboardActivity2(dashboardActivity);
    }

    @Override
    public void injectBankFormalitiesPageActivity(BankFormalitiesPageActivity bankFormalitiesPageActivity) {
      injectBankFormalitiesPageActivity2(bankFormalitiesPageActivity);
    }

    @Override
    public void injectCustomerProfileCompletionActivity(CustomerProfileCompletionActivity customerProfileCompletionActivity) {
    }

    @Override
    public void injectAppAuthActivity(AppAuthActivity arg0) {
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
      injectLoginActivity2(activity);
    }

    @Override
    public void injectProfilePageActivity(ProfilePageActivity activity) {
      injectProfilePageActivity2(activity);
    }

    @Override
    public void injectPostQualActivity(PostQualActivity postQualActivity) {
      injectPostQualActivity2(postQualActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectPinLockActivity(PinLockActivity pinLockActivity) {
      injectPinLockActivity2(pinLockActivity);
    }

    @Override
    public void injectPhotoViewActivity(com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity photoViewActivity) {
      injectPhotoViewActivity3(photoViewActivity);
    }

    @Override
    public void injectInviteCodeActivity(InviteCodeActivity inviteCodeActivity) {
      injectInviteCodeActivity2(inviteCodeActivity);
    }

    @Override
    public void injectUserProfileQualificationActivity(UserProfileQualificationActivity userProfileQualificationActivity) {
      injectUserProfileQualificationActivity2(userProfileQualificationActivity);
    }

    @Override
    public void injectDataErrorCurringActivity(DataErrorCurringActivity dataErrorCurringActivity) {
      injectDataErrorCurringActivity2(dataErrorCurringActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(11).add(OAuthTestViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnBoardingViewModelKeyProvider.provideKey()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerifyMobileViewModelKeyProvider.provideKey()).add(LinkEmailViewModelKeyProvider.provideKey()).add(SupportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QualLandingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QualificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DataErrorCurringViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DocPickupSchedulerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CustomerProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private OnBoardingActivity injectOnBoardingActivity2(OnBoardingActivity instance) {
      OnBoardingActivityMembersInjector.injectFirstDependency(instance, singletonCImpl.activityNavigator());
      OnBoardingActivityMembersInjector.injectAnalytics(instance, new OnBoardingAnalytics(singletonCImpl.provideTrackerProvider.get()));
      return instance;
    }

    private VerifyMobileActivity injectVerifyMobileActivity2(VerifyMobileActivity instance) {
      VerifyMobileActivityMembersInjector.injectFirstDependency(instance, singletonCImpl.activityNavigator());
      VerifyMobileActivityMembersInjector.injectOtpRetriever(instance, new OTPSmsRetriever());
      return instance;
    }

    private LinkEmailActivity injectLinkEmailActivity2(LinkEmailActivity instance) {
      LinkEmailActivityMembersInjector.injectFirstDependency(instance, singletonCImpl.activityNavigator());
      LinkEmailActivityMembersInjector.injectAnalytics(instance, new LinkAccountAnalytics(singletonCImpl.provideTrackerProvider.get()));
      LinkEmailActivityMembersInjector.injectDiComponent(instance, singletonCImpl.moduleNavigator());
      return instance;
    }

    private QualLandingActivity injectQualLandingActivity2(QualLandingActivity instance) {
      QualLandingActivity_MembersInjector.injectAnalytics(instance, QualLandingInteractor_Factory.newInstance(singletonCImpl.provideTrackerProvider.get()));
      QualLandingActivity_MembersInjector.injectQualificationActionListener(instance, singletonCImpl.moduleNavigator());
      QualLandingActivity_MembersInjector.injectPicassoUseCase(instance, singletonCImpl.picassoUseCase());
      return instance;
    }

    private AppActivity injectAppActivity2(AppActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private ApprovedDetailsPageActivity injectApprovedDetailsPageActivity2(ApprovedDetailsPageActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      ApprovedDetailsPageActivity_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private ApplicationStatusActivity injectApplicationStatusActivity2(ApplicationStatusActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private BankInfoPageActivity injectBankInfoPageActivity2(BankInfoPageActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private DocPickupPageActivity injectDocPickupPageActivity2(DocPickupPageActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private InitRepaymentActivity injectInitRepaymentActivity2(InitRepaymentActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private ESignActivity injectESignActivity2(ESignActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      ESignActivity_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private InsuranceActivity injectInsuranceActivity2(InsuranceActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      InsuranceActivity_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private KycExplanationActivity injectKycExplanationActivity2(KycExplanationActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      KycExplanationActivity_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private NetBankingPageActivity injectNetBankingPageActivity2(NetBankingPageActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private PosTenureSelectionActivity injectPosTenureSelectionActivity2(PosTenureSelectionActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private PostAipActivity injectPostAipActivity2(PostAipActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      PostAipActivity_MembersInjector.injectLocalDataSource(instance, singletonCImpl.provideLocalDataSourceProvider.get());
      PostAipActivity_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private CMDashboardActivity injectCMDashboardActivity2(CMDashboardActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      CMDashboardActivity_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      DashboardActivity_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      DashboardActivity_MembersInjector.injectMtPreferencesManager(instance, singletonCImpl.provideExistingProvider.get());
      DashboardActivity_MembersInjector.injectUserSessionProvider(instance, singletonCImpl.userSessionProvider());
      return instance;
    }

    private BankFormalitiesPageActivity injectBankFormalitiesPageActivity2(BankFormalitiesPageActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private ProfilePageActivity injectProfilePageActivity2(ProfilePageActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private PostQualActivity injectPostQualActivity2(PostQualActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private PinLockActivity injectPinLockActivity2(PinLockActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      PinLockActivity_MembersInjector.injectUserSessionProvider(instance, singletonCImpl.userSessionProvider());
      return instance;
    }

    private com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity injectPhotoViewActivity3(com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity instance) {
      com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity_MembersInjector.injectPicassoUseCase(instance, singletonCImpl.picassoUseCase());
      return instance;
    }

    private InviteCodeActivity injectInviteCodeActivity2(InviteCodeActivity instance) {
      AppActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.getDeepLinkManager());
      return instance;
    }

    private UserProfileQualificationActivity injectUserProfileQualificationActivity2(UserProfileQualificationActivity instance) {
      UserProfileQualificationActivity_MembersInjector.injectAnalytics(instance, QualFormInteractor_Factory.newInstance(singletonCImpl.provideTrackerProvider.get()));
      UserProfileQualificationActivity_MembersInjector.injectQualificationActionListener(instance, singletonCImpl.moduleNavigator());
      return instance;
    }

    private DataErrorCurringActivity injectDataErrorCurringActivity2(DataErrorCurringActivity instance) {
      DataErrorCurringActivity_MembersInjector.injectQualificationActionListener(instance, singletonCImpl.moduleNavigator());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectActivityNavigator(instance, singletonCImpl.activityNavigator());
      return instance;
    }

    private GifMediaActivity injectGifMediaActivity2(GifMediaActivity instance) {
      GifMediaActivity_MembersInjector.injectHttpResource(instance, singletonCImpl.httpResourceRepository());
      return instance;
    }

    private LottieMediaActivity injectLottieMediaActivity2(LottieMediaActivity instance) {
      LottieMediaActivity_MembersInjector.injectHttpResource(instance, singletonCImpl.httpResourceRepository());
      return instance;
    }

    private PhotoViewActivity injectPhotoViewActivity2(PhotoViewActivity instance) {
      PhotoViewActivity_MembersInjector.injectImageLoader(instance, ImageLoadingUseCase_Factory.newInstance());
      return instance;
    }
  }

  private static final class ViewModelCImpl extends BelleRiaApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<OAuthTestViewModel> oAuthTestViewModelProvider;

    private Provider<OnBoardingViewModel> onBoardingViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<VerifyMobileViewModel> verifyMobileViewModelProvider;

    private Provider<LinkEmailViewModel> linkEmailViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<QualLandingViewModel> qualLandingViewModelProvider;

    private Provider<QualificationViewModel> qualificationViewModelProvider;

    private Provider<DataErrorCurringViewModel> dataErrorCurringViewModelProvider;

    private Provider<DocPickupSchedulerViewModel> docPickupSchedulerViewModelProvider;

    private Provider<CustomerProfileViewModel> customerProfileViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    private void initialize(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      this.oAuthTestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.onBoardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.verifyMobileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.linkEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.qualLandingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.qualificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.dataErrorCurringViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.docPickupSchedulerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.customerProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(11).put("com.belleria.qualification.oauthtestdummy.OAuthTestViewModel", ((Provider) oAuthTestViewModelProvider)).put("com.belleria.onboarding.login.OnBoardingViewModel", ((Provider) onBoardingViewModelProvider)).put("com.zalridex.belleria.app.features.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.belleria.onboarding.login.mobile.VerifyMobileViewModel", ((Provider) verifyMobileViewModelProvider)).put("com.belleria.onboarding.login.linkemail.LinkEmailViewModel", ((Provider) linkEmailViewModelProvider)).put("com.belleria.support.faq.SupportViewModel", ((Provider) supportViewModelProvider)).put("com.belleria.qualification.landing.QualLandingViewModel", ((Provider) qualLandingViewModelProvider)).put("com.belleria.qualification.QualificationViewModel", ((Provider) qualificationViewModelProvider)).put("com.belleria.qualification.curring.DataErrorCurringViewModel", ((Provider) dataErrorCurringViewModelProvider)).put("com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerViewModel", ((Provider) docPickupSchedulerViewModelProvider)).put("com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel", ((Provider) customerProfileViewModelProvider)).build();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.belleria.qualification.oauthtestdummy.OAuthTestViewModel
          return (T) OAuthTestViewModel_Factory.newInstance(OAuthTestUseCase_Factory.newInstance(singletonCImpl.customerDataRepository(), singletonCImpl.oAuthRepository()), singletonCImpl.appDispatchers());

          case 1: // com.belleria.onboarding.login.OnBoardingViewModel
          return (T) new OnBoardingViewModel(singletonCImpl.userManagerProvider.get(), AuthUseCase_Factory.newInstance(singletonCImpl.oAuthRepository()), com.belleria.repository.config.ConfigsUseCase_Factory.newInstance(singletonCImpl.configRepository()), new OnBoardingUseCase(singletonCImpl.customerDataUseCase(), new LoginBlockUseCase(ApplicationStateParser_Factory.newInstance())), singletonCImpl.appDispatchers(), singletonCImpl.adsInfo(), singletonCImpl.customerDataUseCase(), singletonCImpl.customerDataTracker());

          case 2: // com.zalridex.belleria.app.features.splash.SplashViewModel
          return (T) SplashViewModel_Factory.newInstance(singletonCImpl.context(), singletonCImpl.coroutineScope(), singletonCImpl.provideExistingProvider.get(), SessionUseCase_Factory.newInstance(singletonCImpl.userManagerProvider.get()), AuthUseCase_Factory.newInstance(singletonCImpl.oAuthRepository()), singletonCImpl.appDispatchers(), singletonCImpl.customerDataUseCase(), SplashRepository_Factory.newInstance(singletonCImpl.context(), singletonCImpl.userManagerProvider.get(), singletonCImpl.provideLocalDataSourceProvider.get(), singletonCImpl.coroutineScope()), singletonCImpl.customerDataTracker());

          case 3: // com.belleria.onboarding.login.mobile.VerifyMobileViewModel
          return (T) new VerifyMobileViewModel(singletonCImpl.userManagerProvider.get(), new SendOtpUseCase(singletonCImpl.onBoardingRepository()), new ConsentUseCase(singletonCImpl.onBoardingRepository()), new UpdateMobileUseCase(singletonCImpl.onBoardingRepository()), new VerifyMobileUseCase(singletonCImpl.onBoardingRepository(), AuthUseCase_Factory.newInstance(singletonCImpl.oAuthRepository()), new ConsentUseCase(singletonCImpl.onBoardingRepository()), singletonCImpl.deviceInfoUseCase()), new InviteCodeStateUseCase(InviteUseCase_Factory.newInstance(RepositoryModule_ProvideInviteRepositoryFactory.provideInviteRepository(InviteRestDataSource_Factory.newInstance(RemoteModule_ProvidesInviteRestServiceFactory.providesInviteRestService(singletonCImpl.provideSimpleRetrofitProvider.get())), singletonCImpl.provideLocalDataSourceProvider.get(), singletonCImpl.coroutineScope()), singletonCImpl.provideLocalDataSourceProvider.get(), com.belleria.repository.config.ConfigsUseCase_Factory.newInstance(singletonCImpl.configRepository()), singletonCImpl.coroutineScope())), singletonCImpl.customerDataUseCase(), singletonCImpl.customerDataTracker(), new LoginBlockUseCase(ApplicationStateParser_Factory.newInstance()), singletonCImpl.moduleNavigator(), singletonCImpl.appDispatchers());

          case 4: // com.belleria.onboarding.login.linkemail.LinkEmailViewModel
          return (T) new LinkEmailViewModel(singletonCImpl.userManagerProvider.get(), new LinkEmailUseCase(singletonCImpl.onBoardingRepository(), singletonCImpl.customerDataUseCase(), com.belleria.repository.config.ConfigsUseCase_Factory.newInstance(singletonCImpl.configRepository())), singletonCImpl.customerDataUseCase(), singletonCImpl.customerDataTracker(), singletonCImpl.appDispatchers());

          case 5: // com.belleria.support.faq.SupportViewModel
          return (T) SupportViewModel_Factory.newInstance(SupportConfigUseCase_Factory.newInstance(RepositoryModule_ProvideSupportConfigRepositoryFactory.provideSupportConfigRepository(singletonCImpl.context(), singletonCImpl.coroutineScope()), singletonCImpl.configRepository(), singletonCImpl.moduleNavigator()), singletonCImpl.applicationStateUseCase(), singletonCImpl.appDispatchers(), TicketsUseCase_Factory.newInstance(RepositoryModule_ProvideFreshDeskDataRepositoryFactory.provideFreshDeskDataRepository(SupportRestDataSource_Factory.newInstance(RemoteModule_ProvideSupportRestServiceFactory.provideSupportRestService(singletonCImpl.provideSimpleRetrofitProvider.get()), MultiPartUseCase_Factory.newInstance()), singletonCImpl.provideLocalDataSourceProvider.get(), singletonCImpl.coroutineScope()), singletonCImpl.appDispatchers()), SupportMailUseCase_Factory.newInstance(singletonCImpl.context(), singletonCImpl.applicationStateUseCase(), singletonCImpl.customerDataUseCase(), RepositoryModule_ProvideCreditLineInfoRepositoryFactory.provideCreditLineInfoRepository(singletonCImpl.provideLocalDataSourceProvider.get())), singletonCImpl.moduleNavigator(), SupportInteractor_Factory.newInstance(singletonCImpl.provideTrackerProvider.get()), singletonCImpl.userManagerProvider.get());

          case 6: // com.belleria.qualification.landing.QualLandingViewModel
          return (T) QualLandingViewModel_Factory.newInstance(singletonCImpl.context(), QualLandingInteractor_Factory.newInstance(singletonCImpl.provideTrackerProvider.get()), singletonCImpl.qualStateUseCase(), UiDataUseCase_Factory.newInstance(singletonCImpl.localRepository(), singletonCImpl.appDispatchers()), QuaLandingUseCase_Factory.newInstance(singletonCImpl.customerDataUseCase(), singletonCImpl.qualStateUseCase(), singletonCImpl.applicationStateUseCase()), PosLendingConfigUseCase_Factory.newInstance(singletonCImpl.configsUseCase()), singletonCImpl.customerDataProvider(), singletonCImpl.customerDataUseCase(), singletonCImpl.appDispatchers(), singletonCImpl.applicationStateUseCase());

          case 7: // com.belleria.qualification.QualificationViewModel
          return (T) QualificationViewModel_Factory.newInstance(singletonCImpl.configsUseCase(), EligibilityFormUseCase_Factory.newInstance(singletonCImpl.appDispatchers(), singletonCImpl.qualificationUseCase(), singletonCImpl.adsInfo()), ResidenceFormUseCase_Factory.newInstance(singletonCImpl.qualificationUseCase(), singletonCImpl.customerDataProvider()), singletonCImpl.customerDataProvider(), AddressDataProvider_Factory.newInstance(singletonCImpl.qualificationDataRepository(), singletonCImpl.applicationStateUseCase(), singletonCImpl.citiesUseCase(), singletonCImpl.coroutineScope()), singletonCImpl.pinCodeUseCase(), singletonCImpl.qualificationUseCase(), singletonCImpl.qualStateUseCase(), UiDataUseCase_Factory.newInstance(singletonCImpl.localRepository(), singletonCImpl.appDispatchers()), SubmitApplicationUseCase_Factory.newInstance(singletonCImpl.qualificationDataRepository(), singletonCImpl.customerDataUseCase(), singletonCImpl.applicationStateRepository(), singletonCImpl.moduleNavigator()), singletonCImpl.moduleNavigator(), singletonCImpl.appDispatchers(), singletonCImpl.taskScheduler(), singletonCImpl.deviceInfoUseCase(), singletonCImpl.applicationStateUseCase(), QualFormProgressUseCase_Factory.newInstance(), singletonCImpl.coroutineScope());

          case 8: // com.belleria.qualification.curring.DataErrorCurringViewModel
          return (T) DataErrorCurringViewModel_Factory.newInstance(singletonCImpl.qualificationUseCase(), singletonCImpl.customerDataProvider(), singletonCImpl.citiesUseCase(), UiDataUseCase_Factory.newInstance(singletonCImpl.localRepository(), singletonCImpl.appDispatchers()), singletonCImpl.appDispatchers(), singletonCImpl.coroutineScope());

          case 9: // com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerViewModel
          return (T) DocPickupSchedulerViewModel_Factory.newInstance(singletonCImpl.appDispatchers(), DocPickupSchedulerUseCase_Factory.newInstance(RepositoryModule_ProvideDocPickupSchedulerRepositoryFactory.provideDocPickupSchedulerRepository(DocPickupSchedulerRestDataSource_Factory.newInstance(RemoteModule_ProvideDocPickupSchedulerRestServiceFactory.provideDocPickupSchedulerRestService(singletonCImpl.provideSimpleRetrofitProvider.get())))), singletonCImpl.customerDataUseCase());

          case 10: // com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel
          return (T) CustomerProfileViewModel_Factory.newInstance(PersonalDetailsUseCase_Factory.newInstance(singletonCImpl.customerProfileRepository()), com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddressDataProvider_Factory.newInstance(singletonCImpl.customerProfileRepository(), singletonCImpl.citiesUseCase(), singletonCImpl.coroutineScope()), singletonCImpl.pinCodeUseCase(), ResidenceDetailsUseCase_Factory.newInstance(singletonCImpl.customerProfileRepository()), WorkDetailsUseCase_Factory.newInstance(singletonCImpl.customerProfileRepository(), RepositoryModule_ProvidedDesignationListParsingFactory.providedDesignationListParsing(singletonCImpl.context(), singletonCImpl.appDispatchers(), singletonCImpl.coroutineScope())), CompanyListUseCase_Factory.newInstance(RepositoryModule_ProvideWorkQualificationRepositoryFactory.provideWorkQualificationRepository(singletonCImpl.context(), QualificationRestDataSource_Factory.newInstance(RemoteModule_ProvideQualificationRestServiceFactory.provideQualificationRestService(singletonCImpl.provideSimpleRetrofitProvider.get())), singletonCImpl.provideLocalDataSourceProvider.get(), singletonCImpl.coroutineScope()), singletonCImpl.customerDataUseCase()), singletonCImpl.eSignInfoUseCase(), PartnerSpecificUseCase_Factory.newInstance(singletonCImpl.customerDataUseCase()), CustomerProfileUseCase_Factory.newInstance(singletonCImpl.customerProfileRepository()), singletonCImpl.appDispatchers());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends BelleRiaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceCImpl extends BelleRiaApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectTaskJobService(TaskJobService taskJobService) {
      injectTaskJobService2(taskJobService);
    }

    @Override
    public void injectTaskService(TaskService taskService) {
      injectTaskService2(taskService);
    }

    private TaskJobService injectTaskJobService2(TaskJobService instance) {
      TaskJobService_MembersInjector.injectTaskExecutor(instance, singletonCImpl.taskExecutor());
      return instance;
    }

    private TaskService injectTaskService2(TaskService instance) {
      TaskService_MembersInjector.injectTaskExecutor(instance, singletonCImpl.taskExecutor());
      return instance;
    }
  }

  private static final class SingletonCImpl extends BelleRiaApplication_HiltComponents.SingletonC {
    private final AnalyticsModule analyticsModule;

    private final ApplicationContextModule applicationContextModule;

    private final MessengerModule messengerModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<BelleRiaDb> provideBelleRiaDbProvider;

    private Provider<LocalDataSource> provideLocalDataSourceProvider;

    private Provider<HttpLoggingInterceptor> provideHttpInterceptorProvider;

    private Provider<OkHttpClient> provideOKHttpClientWithoutAuthenticatorProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<OAuthDataSource> oAuthDataSourceProvider;

    private Provider<OkHttpClient> provideOKHttpClientProvider;

    private Provider<Retrofit> provideSimpleRetrofitProvider;

    private Provider<UserManager> userManagerProvider;

    private Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider;

    private Provider<Retrofit> provideLegacyRetrofitProvider;

    private Provider<RestClientLegacy> restClientLegacyProvider;

    private Provider<Retrofit> provideRetrofitForPerfiosProvider;

    private Provider<RestClientLegacyPerfios> restClientLegacyPerfiosProvider;

    private Provider<OkHttpClient> provideOkHttpClientWithoutReTryProvider;

    private Provider<Retrofit> provideRetrofitWithReTryDisabledProvider;

    private Provider<RestClientLegacyForDocApi> restClientLegacyForDocApiProvider;

    private Provider<OkHttpClient> providePicassoOkHttpClientProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<PicassoProvider> picassoProvider;

    private Provider<ApplicationStatusChangeTask> applicationStatusChangeTaskProvider;

    private Provider<AppLogoutTask> appLogoutTaskProvider;

    private Provider<CifStatusTask> cifStatusTaskProvider;

    private Provider<EmailVerificationTask> emailVerificationTaskProvider;

    private Provider<ESignStatusTask> eSignStatusTaskProvider;

    private Provider<ImpsStatusTask> impsStatusTaskProvider;

    private Provider<KycStatusTask> kycStatusTaskProvider;

    private Provider<LoanStatusTask> loanStatusTaskProvider;

    private Provider<NotificationTask> notificationTaskProvider;

    private Provider<PreApplicationStatusTask> preApplicationStatusTaskProvider;

    private Provider<CheckEligibilityStatusTask> checkEligibilityStatusTaskProvider;

    private Provider<AnalyticsConfig> provideAnalyticsConfigProvider;

    private Provider<MoEngageTracker> provideMoEngageProvider;

    private Provider<FacebookTracker> provideFacebookProvider;

    private Provider<FirebaseTracker> provideFirebaseProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<TordaZaTracker> provideTordaZaProvider;

    private Provider<AppTrackers> provideAppTrackerProvider;

    private Provider<MTPreferencesManager> provideExistingProvider;

    private Provider<UserSessionProvider> userSessionProviderProvider;

    private SingletonCImpl(AnalyticsModule analyticsModuleParam, ApplicationContextModule applicationContextModuleParam, MessengerModule messengerModuleParam) {
      this.analyticsModule = analyticsModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.messengerModule = messengerModuleParam;
      initialize(analyticsModuleParam, applicationContextModuleParam, messengerModuleParam);
    }

    private Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private AppIdentityInterceptor appIdentityInterceptor() {
      return AppIdentityInterceptor_Factory.newInstance(context(), provideLocalDataSourceProvider.get());
    }

    private UserLocationInterceptor userLocationInterceptor() {
      return UserLocationInterceptor_Factory.newInstance(provideLocalDataSourceProvider.get());
    }

    private AuthorizationInterceptor authorizationInterceptor() {
      return AuthorizationInterceptor_Factory.newInstance(provideLocalDataSourceProvider.get());
    }

    private AuthorizationExpiryInterceptor authorizationExpiryInterceptor() {
      return AuthorizationExpiryInterceptor_Factory.newInstance(DoubleCheck.lazy(oAuthDataSourceProvider), DoubleCheck.lazy(provideLocalDataSourceProvider));
    }

    private AuthenticationListener authenticationListener() {
      return new SessionExpiredListener(DoubleCheck.lazy(userManagerProvider));
    }

    private OAuthRepository oAuthRepository() {
      return RepositoryModule_ProvideOAuthRepositoryFactory.provideOAuthRepository(oAuthDataSourceProvider.get(), LogoutRestDataSource_Factory.newInstance(RemoteModule_ProvideLogoutServiceFactory.provideLogoutService(provideSimpleRetrofitProvider.get())), provideLocalDataSourceProvider.get());
    }

    private LoanApplyRepository loanApplyRepository() {
      return RepositoryModule_ProvideLoanApplyRepositoryFactory.provideLoanApplyRepository(LoanApplyRestDataSource_Factory.newInstance(RemoteModule_ProvideLoanApplyRestServiceFactory.provideLoanApplyRestService(provideSimpleRetrofitProvider.get())), provideLocalDataSourceProvider.get(), RemoteMockResponseDataSource_Factory.newInstance());
    }

    private Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    private CoroutineScope coroutineScope() {
      return CoroutineScopeFactory.provideCoroutineScope(CoroutineExceptionHandlerFactory.provideExceptionHandler(), CommonServiceFactory.provideCommonService());
    }

    private AppDispatchers appDispatchers() {
      return RepositoryModule_ProvideAppDispatcherFactory.provideAppDispatcher();
    }

    private LocalRepository localRepository() {
      return RepositoryModule_ProvideLocalRepositoryFactory.provideLocalRepository(provideLocalDataSourceProvider.get(), coroutineScope());
    }

    private ApplicationStateRepository applicationStateRepository() {
      return RepositoryModule_ProvideApplicationStateRepositoryFactory.provideApplicationStateRepository(provideLocalDataSourceProvider.get(), appDispatchers(), coroutineScope());
    }

    private CustomerDataRepository customerDataRepository() {
      return RepositoryModule_ProvideCustomerDataRepositoryFactory.provideCustomerDataRepository(CustomerRestDataSource_Factory.newInstance(RemoteModule_ProvideCustomerDataServiceFactory.provideCustomerDataService(provideSimpleRetrofitProvider.get())), provideLocalDataSourceProvider.get(), coroutineScope(), RemoteMockResponseDataSource_Factory.newInstance());
    }

    private QualificationDataRepository qualificationDataRepository() {
      return RepositoryModule_ProvideQualificationRepositoryFactory.provideQualificationRepository(context(), QualificationRestDataSource_Factory.newInstance(RemoteModule_ProvideQualificationRestServiceFactory.provideQualificationRestService(provideSimpleRetrofitProvider.get())), provideLocalDataSourceProvider.get(), RemoteMockResponseDataSource_Factory.newInstance(), coroutineScope());
    }

    private OnBoardingRepository onBoardingRepository() {
      return RepositoryModule_ProvideOnBoardingRepositoryFactory.provideOnBoardingRepository(OnBoardingRestDataSource_Factory.newInstance(RemoteModule_ProvideOnBoardingRestServiceFactory.provideOnBoardingRestService(provideSimpleRetrofitProvider.get())), provideLocalDataSourceProvider.get());
    }

    private CustomerDataUseCase customerDataUseCase() {
      return CustomerDataUseCase_Factory.newInstance(customerDataRepository(), coroutineScope());
    }

    private ConfigRepository configRepository() {
      return RepositoryModule_ProvideConfigRepositoryFactory.provideConfigRepository(context(), ConfigRestDataSource_Factory.newInstance(RemoteModule_ProvideConfigRestServiceFactory.provideConfigRestService(provideSimpleRetrofitProvider.get())), userManagerProvider.get(), provideLocalDataSourceProvider.get());
    }

    private ConfigsUseCase configsUseCase() {
      return ConfigsUseCase_Factory.newInstance(configRepository());
    }

    private AdsInfo adsInfo() {
      return RepositoryModule_ProvideAdsInfoFactory.provideAdsInfo(context(), appDispatchers(), provideLocalDataSourceProvider.get());
    }

    private CustomerDataTracker customerDataTracker() {
      return new CustomerDataTracker(provideTrackerProvider.get());
    }

    private ActivityNavigator activityNavigator() {
      return new ActivityNavigator(applicationStateRepository(), userManagerProvider.get());
    }

    private ModuleNavigator moduleNavigator() {
      return ModuleNavigator_Factory.newInstance(context(), provideLocalDataSourceProvider.get(), coroutineScope(), DoubleCheck.lazy(userSessionProviderProvider));
    }

    private ApplicationStateUseCase applicationStateUseCase() {
      return ApplicationStateUseCase_Factory.newInstance(applicationStateRepository(), oAuthRepository(), ApplicationStateParser_Factory.newInstance(), coroutineScope());
    }

    private QualStateUseCase qualStateUseCase() {
      return QualStateUseCase_Factory.newInstance(qualificationDataRepository(), applicationStateRepository(), customerDataRepository());
    }

    private DeviceInfoUseCase deviceInfoUseCase() {
      return RepositoryModule_ProvideDeviceInfoUseCaseFactory.provideDeviceInfoUseCase(context(), RepositoryModule_ProvideDeviceInfoRepositoryFactory.provideDeviceInfoRepository(DeviceInfoRestDataSource_Factory.newInstance(RemoteModule_ProvidesDeviceInfoRestServiceFactory.providesDeviceInfoRestService(provideSimpleRetrofitProvider.get()))), localRepository(), adsInfo(), appDispatchers(), coroutineScope());
    }

    private ESignInfoUseCase eSignInfoUseCase() {
      return ESignInfoUseCase_Factory.newInstance(customerProfileRepository(), singletonCImpl, coroutineScope());
    }

    private CustomerProfileRepository customerProfileRepository() {
      return RepositoryModule_ProvideCustomerProfileRepositoryFactory.provideCustomerProfileRepository(provideLocalDataSourceProvider.get(), CustomerProfileRestDataSource_Factory.newInstance(RemoteModule_ProvideCustomerProfileRestServiceFactory.provideCustomerProfileRestService(provideSimpleRetrofitProvider.get())));
    }

    private QualificationUseCase qualificationUseCase() {
      return QualificationUseCase_Factory.newInstance(qualificationDataRepository(), coroutineScope());
    }

    private CustomerDataProvider customerDataProvider() {
      return CustomerDataProvider_Factory.newInstance(customerDataUseCase(), moduleNavigator(), coroutineScope());
    }

    private PosLending posLending() {
      return PosLending_Factory.newInstance(localRepository(), configRepository());
    }

    private CitiesUseCase citiesUseCase() {
      return CitiesUseCase_Factory.newInstance(context(), posLending(), PartnerBankUseCase_Factory.newInstance(configRepository(), localRepository(), posLending()), RepositoryModule_ProvidedPinCodeMappingFactory.providedPinCodeMapping(context(), appDispatchers(), coroutineScope()), configsUseCase());
    }

    private PinCodeUseCase pinCodeUseCase() {
      return PinCodeUseCase_Factory.newInstance(RepositoryModule_ProvidePinCodeRepositoryFactory.providePinCodeRepository(PinCodeRestDataSource_Factory.newInstance(RemoteModule_ProvidePinCodeRestServiceFactory.providePinCodeRestService(provideSimpleRetrofitProvider.get()))));
    }

    private FilesUseCase filesUseCase() {
      return FilesUseCase_Factory.newInstance(SupportModule_ProvideExternalScopeFactory.provideExternalScope(appDispatchers()));
    }

    private VerifyOTPUseCase verifyOTPUseCase() {
      return new VerifyOTPUseCase(applicationStateRepository(), onBoardingRepository(), userManagerProvider.get());
    }

    private HttpResourceRepository httpResourceRepository() {
      return HttpResourceRepository_Factory.newInstance(RemoteModule_ProvideHttpResourceLoaderFactory.provideHttpResourceLoader(context(), provideHttpInterceptorProvider.get()));
    }

    private NotificationModelBuilder notificationModelBuilder() {
      return MessengerModule_ProvidesNotificationModelBuilderFactory.providesNotificationModelBuilder(messengerModule, context(), NotificationChannelBuilder_Factory.newInstance());
    }

    private NotificationBuilder notificationBuilder() {
      return MessengerModule_ProvidesNotificationBuilderFactory.providesNotificationBuilder(messengerModule, notificationModelBuilder(), NotificationChannelBuilder_Factory.newInstance());
    }

    private CheckEligibilityUseCase checkEligibilityUseCase() {
      return CheckEligibilityUseCase_Factory.newInstance(qualificationDataRepository(), loanApplyRepository(), applicationStateRepository());
    }

    private PreApplicationStatusUseCase preApplicationStatusUseCase() {
      return PreApplicationStatusUseCase_Factory.newInstance(loanApplyRepository(), localRepository(), applicationStateRepository());
    }

    private TaskProvider taskProvider() {
      return TaskProvider_Factory.newInstance(DoubleCheck.lazy(applicationStatusChangeTaskProvider), DoubleCheck.lazy(appLogoutTaskProvider), DoubleCheck.lazy(cifStatusTaskProvider), DoubleCheck.lazy(emailVerificationTaskProvider), DoubleCheck.lazy(eSignStatusTaskProvider), DoubleCheck.lazy(impsStatusTaskProvider), DoubleCheck.lazy(kycStatusTaskProvider), DoubleCheck.lazy(loanStatusTaskProvider), DoubleCheck.lazy(notificationTaskProvider), DoubleCheck.lazy(preApplicationStatusTaskProvider), DoubleCheck.lazy(checkEligibilityStatusTaskProvider));
    }

    private TaskScheduler taskScheduler() {
      return MessengerModule_ProvideTaskSchedulerFactory.provideTaskScheduler(messengerModule, context(), TaskModelProvider_Factory.newInstance(), taskProvider());
    }

    private TaskExecutor taskExecutor() {
      return MessengerModule_ProvideTaskExecutorFactory.provideTaskExecutor(messengerModule, context(), taskScheduler());
    }

    private void initialize(final AnalyticsModule analyticsModuleParam, final ApplicationContextModule applicationContextModuleParam, final MessengerModule messengerModuleParam) {
      this.provideBelleRiaDbProvider = DoubleCheck.provider(new SwitchingProvider<BelleRiaDb>(singletonCImpl, 1));
      this.provideLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalDataSource>(singletonCImpl, 0));
      this.provideHttpInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 2));
      this.provideOKHttpClientWithoutAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.oAuthDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<OAuthDataSource>(singletonCImpl, 5));
      this.provideOKHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 6));
      this.provideSimpleRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
      this.userManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager>(singletonCImpl, 8));
      this.oAuthTokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<OAuthTokenAuthenticator>(singletonCImpl, 9));
      this.provideLegacyRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 10));
      this.restClientLegacyProvider = DoubleCheck.provider(new SwitchingProvider<RestClientLegacy>(singletonCImpl, 11));
      this.provideRetrofitForPerfiosProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 12));
      this.restClientLegacyPerfiosProvider = DoubleCheck.provider(new SwitchingProvider<RestClientLegacyPerfios>(singletonCImpl, 13));
      this.provideOkHttpClientWithoutReTryProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));
      this.provideRetrofitWithReTryDisabledProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 15));
      this.restClientLegacyForDocApiProvider = DoubleCheck.provider(new SwitchingProvider<RestClientLegacyForDocApi>(singletonCImpl, 16));
      this.providePicassoOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 17));
      this.providePicassoProvider = DoubleCheck.provider(new SwitchingProvider<Picasso>(singletonCImpl, 18));
      this.picassoProvider = DoubleCheck.provider(new SwitchingProvider<PicassoProvider>(singletonCImpl, 19));
      this.applicationStatusChangeTaskProvider = new SwitchingProvider<>(singletonCImpl, 20);
      this.appLogoutTaskProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.cifStatusTaskProvider = new SwitchingProvider<>(singletonCImpl, 22);
      this.emailVerificationTaskProvider = new SwitchingProvider<>(singletonCImpl, 23);
      this.eSignStatusTaskProvider = new SwitchingProvider<>(singletonCImpl, 24);
      this.impsStatusTaskProvider = new SwitchingProvider<>(singletonCImpl, 25);
      this.kycStatusTaskProvider = new SwitchingProvider<>(singletonCImpl, 26);
      this.loanStatusTaskProvider = new SwitchingProvider<>(singletonCImpl, 27);
      this.notificationTaskProvider = new SwitchingProvider<>(singletonCImpl, 28);
      this.preApplicationStatusTaskProvider = new SwitchingProvider<>(singletonCImpl, 29);
      this.checkEligibilityStatusTaskProvider = new SwitchingProvider<>(singletonCImpl, 30);
      this.provideAnalyticsConfigProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsConfig>(singletonCImpl, 32));
      this.provideMoEngageProvider = DoubleCheck.provider(new SwitchingProvider<MoEngageTracker>(singletonCImpl, 33));
      this.provideFacebookProvider = DoubleCheck.provider(new SwitchingProvider<FacebookTracker>(singletonCImpl, 34));
      this.provideFirebaseProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseTracker>(singletonCImpl, 35));
      this.provideTrackerProvider = new DelegateFactory<>();
      this.provideTordaZaProvider = DoubleCheck.provider(new SwitchingProvider<TordaZaTracker>(singletonCImpl, 36));
      this.provideAppTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AppTrackers>(singletonCImpl, 37));
      this.provideExistingProvider = DoubleCheck.provider(new SwitchingProvider<MTPreferencesManager>(singletonCImpl, 38));
      this.userSessionProviderProvider = new SwitchingProvider<>(singletonCImpl, 39);
      DelegateFactory.setDelegate(provideTrackerProvider, DoubleCheck.provider(new SwitchingProvider<Tracker>(singletonCImpl, 31)));
    }

    @Override
    public RestClientLegacy restClient() {
      return restClientLegacyProvider.get();
    }

    @Override
    public RestClientLegacyPerfios restClientForPerfios() {
      return restClientLegacyPerfiosProvider.get();
    }

    @Override
    public RestClientLegacyForDocApi restClientForDoc() {
      return restClientLegacyForDocApiProvider.get();
    }

    @Override
    public PicassoProvider picassoProvider() {
      return picassoProvider.get();
    }

    @Override
    public UserManager sessionManager() {
      return userManagerProvider.get();
    }

    @Override
    public void injectBelleRiaApplication(BelleRiaApplication belleRiaApplication) {
      injectBelleRiaApplication2(belleRiaApplication);
    }

    @Override
    public UserSessionProvider userSessionProvider() {
      return new UserSessionProvider(userManagerProvider.get());
    }

    @Override
    public RSAProvider getRSAProvider() {
      return RSAProvider_Factory.newInstance();
    }

    @Override
    public UserManager getUserManager() {
      return userManagerProvider.get();
    }

    @Override
    public LocalRepository getLocalRepo() {
      return localRepository();
    }

    @Override
    public RestClientLegacy getRestClientLegacy() {
      return restClientLegacyProvider.get();
    }

    @Override
    public RestClientLegacyForDocApi getRestClientForDocUpload() {
      return restClientLegacyForDocApiProvider.get();
    }

    @Override
    public RestClientLegacyPerfios getRestClientPerfios() {
      return restClientLegacyPerfiosProvider.get();
    }

    @Override
    public DeepLinkManager getDeepLinkManager() {
      return AppModule_ProvideDeepLinkManagerFactory.provideDeepLinkManager(userManagerProvider.get());
    }

    private BelleRiaApplication injectBelleRiaApplication2(BelleRiaApplication instance) {
      MTApplication_MembersInjector.injectLocalDataSource(instance, provideLocalDataSourceProvider.get());
      MTApplication_MembersInjector.injectUserSessionProvider(instance, userSessionProvider());
      MTApplication_MembersInjector.injectOAuthDataSourceLazy(instance, DoubleCheck.lazy(oAuthDataSourceProvider));
      MTApplication_MembersInjector.injectLocalDataSourceLazy(instance, DoubleCheck.lazy(provideLocalDataSourceProvider));
      MTApplication_MembersInjector.injectAuthenticationListener(instance, authenticationListener());
      return instance;
    }

    @Override
    public PicassoUseCase picassoUseCase() {
      return PicassoUseCase_Factory.newInstance(picassoProvider.get());
    }

    @Override
    public TaskExecutor getTaskExecutor() {
      return taskExecutor();
    }

    @Override
    public void injectTaskBroadCastReceiver(TaskBroadCastReceiver taskBroadcastReceiver) {
    }

    @Override
    public void injectHiltBroadcastReceiver(BaseOtpReceiver broadcastReceiver) {
      injectBaseOtpReceiver(broadcastReceiver);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private BaseOtpReceiver injectBaseOtpReceiver(BaseOtpReceiver instance) {
      OtpReceiverMembersInjector.injectMobileLoginHandler(instance, verifyOTPUseCase());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.belleria.local.provider.LocalDataSource
          return (T) AppModule.INSTANCE.provideLocalDataSource(singletonCImpl.context(), singletonCImpl.provideBelleRiaDbProvider.get());

          case 1: // com.belleria.local.db.BelleRiaDb
          return (T) BelleRiaDbFactory.provideBelleRiaDb(singletonCImpl.context());

          case 2: // okhttp3.logging.HttpLoggingInterceptor
          return (T) RemoteModule_ProvideHttpInterceptorFactory.provideHttpInterceptor();

          case 3: // @RemoteModule.RefreshTokenOKHttpsClient okhttp3.OkHttpClient
          return (T) RemoteModule_ProvideOKHttpClientWithoutAuthenticatorFactory.provideOKHttpClientWithoutAuthenticator(singletonCImpl.provideHttpInterceptorProvider.get(), singletonCImpl.appIdentityInterceptor(), singletonCImpl.userLocationInterceptor(), singletonCImpl.oAuthTokenAuthenticatorProvider.get(), ContentInterceptor_Factory.newInstance());

          case 4: // @RemoteModule.RefreshTokenRetrofitClient retrofit2.Retrofit
          return (T) RemoteModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOKHttpClientWithoutAuthenticatorProvider.get());

          case 5: // com.belleria.remote.oauth.OAuthDataSource
          return (T) OAuthDataSource_Factory.newInstance(RemoteModule_ProvideOAuthServiceFactory.provideOAuthService(singletonCImpl.provideRetrofitProvider.get()));

          case 6: // okhttp3.OkHttpClient
          return (T) RemoteModule_ProvideOKHttpClientFactory.provideOKHttpClient(singletonCImpl.provideHttpInterceptorProvider.get(), singletonCImpl.appIdentityInterceptor(), singletonCImpl.authorizationInterceptor(), singletonCImpl.userLocationInterceptor(), singletonCImpl.oAuthTokenAuthenticatorProvider.get(), singletonCImpl.authorizationExpiryInterceptor(), ContentInterceptor_Factory.newInstance());

          case 7: // retrofit2.Retrofit
          return (T) RemoteModule_ProvideSimpleRetrofitFactory.provideSimpleRetrofit(singletonCImpl.provideOKHttpClientProvider.get());

          case 8: // com.belleria.repository.session.UserManager
          return (T) UserManager_Factory.newInstance(singletonCImpl.context(), singletonCImpl.provideLocalDataSourceProvider.get(), singletonCImpl.oAuthRepository(), singletonCImpl.loanApplyRepository());

          case 9: // com.belleria.remote.authenticator.OAuthTokenAuthenticator
          return (T) OAuthTokenAuthenticator_Factory.newInstance(singletonCImpl.context(), DoubleCheck.lazy(singletonCImpl.oAuthDataSourceProvider), DoubleCheck.lazy(singletonCImpl.provideLocalDataSourceProvider), singletonCImpl.authenticationListener());

          case 10: // @RetrofitClient.LegacyRetrofitClient retrofit2.Retrofit
          return (T) RemoteModuleLegacy_ProvideLegacyRetrofitFactory.provideLegacyRetrofit(singletonCImpl.provideOKHttpClientProvider.get());

          case 11: // com.belleria.remote.client.RestClientLegacy
          return (T) RestClientLegacy_Factory.newInstance(singletonCImpl.provideLegacyRetrofitProvider.get());

          case 12: // @RemoteModuleLegacy.PerfiosRetrofitClient retrofit2.Retrofit
          return (T) RemoteModuleLegacy_ProvideRetrofitForPerfiosFactory.provideRetrofitForPerfios(singletonCImpl.provideOKHttpClientProvider.get());

          case 13: // com.belleria.remote.client.legacy.RestClientLegacyPerfios
          return (T) RestClientLegacyPerfios_Factory.newInstance(singletonCImpl.provideRetrofitForPerfiosProvider.get());

          case 14: // @RemoteModuleLegacy.ReTryDisabledOkHttpClient okhttp3.OkHttpClient
          return (T) RemoteModuleLegacy_ProvideOkHttpClientWithoutReTryFactory.provideOkHttpClientWithoutReTry(singletonCImpl.provideHttpInterceptorProvider.get(), singletonCImpl.appIdentityInterceptor(), singletonCImpl.authorizationInterceptor(), singletonCImpl.userLocationInterceptor(), singletonCImpl.oAuthTokenAuthenticatorProvider.get(), singletonCImpl.authorizationExpiryInterceptor(), ContentInterceptor_Factory.newInstance());

          case 15: // @RemoteModuleLegacy.ReTryDisabledRetrofitClient retrofit2.Retrofit
          return (T) RemoteModuleLegacy_ProvideRetrofitWithReTryDisabledFactory.provideRetrofitWithReTryDisabled(singletonCImpl.provideOkHttpClientWithoutReTryProvider.get());

          case 16: // com.belleria.remote.client.legacy.RestClientLegacyForDocApi
          return (T) RestClientLegacyForDocApi_Factory.newInstance(singletonCImpl.provideRetrofitWithReTryDisabledProvider.get());

          case 17: // @PicassoModule.PicassoOkHttpClient okhttp3.OkHttpClient
          return (T) PicassoModule_ProvidePicassoOkHttpClientFactory.providePicassoOkHttpClient(singletonCImpl.context(), singletonCImpl.provideHttpInterceptorProvider.get(), singletonCImpl.appIdentityInterceptor(), singletonCImpl.authorizationInterceptor(), singletonCImpl.userLocationInterceptor(), singletonCImpl.oAuthTokenAuthenticatorProvider.get(), singletonCImpl.authorizationExpiryInterceptor(), ContentInterceptor_Factory.newInstance());

          case 18: // com.squareup.picasso.Picasso
          return (T) PicassoModule_ProvidePicassoFactory.providePicasso(singletonCImpl.context(), singletonCImpl.providePicassoOkHttpClientProvider.get());

          case 19: // com.belleria.remote.client.picasso.PicassoProvider
          return (T) PicassoModule_PicassoProviderFactory.picassoProvider(singletonCImpl.providePicassoProvider.get());

          case 20: // com.belleria.messenger.messagetask.type.ApplicationStatusChangeTask
          return (T) MessengerModule_ProvideApplicationStatusTaskFactory.provideApplicationStatusTask(singletonCImpl.messengerModule, singletonCImpl.notificationBuilder());

          case 21: // com.belleria.messenger.messagetask.type.AppLogoutTask
          return (T) AppLogoutTask_Factory.newInstance(singletonCImpl.notificationBuilder());

          case 22: // com.belleria.messenger.messagetask.type.CifStatusTask
          return (T) CifStatusTask_Factory.newInstance(singletonCImpl.notificationBuilder());

          case 23: // com.belleria.messenger.messagetask.type.EmailVerificationTask
          return (T) EmailVerificationTask_Factory.newInstance(singletonCImpl.notificationBuilder());

          case 24: // com.belleria.messenger.messagetask.type.ESignStatusTask
          return (T) ESignStatusTask_Factory.newInstance(ESignStatusUseCase_Factory.newInstance(), singletonCImpl.notificationBuilder());

          case 25: // com.belleria.messenger.messagetask.type.ImpsStatusTask
          return (T) ImpsStatusTask_Factory.newInstance(singletonCImpl.notificationBuilder());

          case 26: // com.belleria.messenger.messagetask.type.KycStatusTask
          return (T) KycStatusTask_Factory.newInstance(KycStatusUseCase_Factory.newInstance(), singletonCImpl.notificationBuilder());

          case 27: // com.belleria.messenger.messagetask.type.LoanStatusTask
          return (T) LoanStatusTask_Factory.newInstance(LoanStatusUseCase_Factory.newInstance(), singletonCImpl.notificationBuilder());

          case 28: // com.belleria.messenger.messagetask.type.NotificationTask
          return (T) NotificationTask_Factory.newInstance(NotificationMessageUseCase_Factory.newInstance(), singletonCImpl.notificationBuilder());

          case 29: // com.belleria.messenger.messagetask.type.PreApplicationStatusTask
          return (T) PreApplicationStatusTask_Factory.newInstance(singletonCImpl.preApplicationStatusUseCase(), singletonCImpl.notificationBuilder());

          case 30: // com.belleria.messenger.messagetask.type.CheckEligibilityStatusTask
          return (T) CheckEligibilityStatusTask_Factory.newInstance(singletonCImpl.checkEligibilityUseCase(), singletonCImpl.notificationBuilder());

          case 31: // com.belleria.analytics.Tracker
          return (T) AnalyticsModule_ProvideTrackerFactory.provideTracker(singletonCImpl.analyticsModule, singletonCImpl.provideAppTrackerProvider.get());

          case 32: // com.belleria.analytics.core.AnalyticsConfig
          return (T) AnalyticsModule_ProvideAnalyticsConfigFactory.provideAnalyticsConfig(singletonCImpl.analyticsModule, singletonCImpl.context());

          case 33: // com.belleria.analytics.moengage.MoEngageTracker
          return (T) AnalyticsModule_ProvideMoEngageFactory.provideMoEngage(singletonCImpl.analyticsModule, singletonCImpl.application(), singletonCImpl.provideAnalyticsConfigProvider.get());

          case 34: // com.belleria.analytics.facebook.FacebookTracker
          return (T) AnalyticsModule_ProvideFacebookFactory.provideFacebook(singletonCImpl.analyticsModule, singletonCImpl.application(), singletonCImpl.provideAnalyticsConfigProvider.get());

          case 35: // com.belleria.analytics.firebase.FirebaseTracker
          return (T) AnalyticsModule_ProvideFirebaseFactory.provideFirebase(singletonCImpl.analyticsModule, singletonCImpl.application(), singletonCImpl.provideAnalyticsConfigProvider.get());

          case 36: // com.belleria.analytics.tordaza.TordaZaTracker
          return (T) AnalyticsModule_ProvideTordaZaFactory.provideTordaZa(singletonCImpl.analyticsModule, singletonCImpl.application(), singletonCImpl.provideAnalyticsConfigProvider.get(), SessionTracker_Factory.newInstance(DoubleCheck.lazy(singletonCImpl.provideTrackerProvider)));

          case 37: // com.belleria.analytics.core.AppTrackers
          return (T) AnalyticsModule_ProvideAppTrackerFactory.provideAppTracker(singletonCImpl.analyticsModule, singletonCImpl.provideMoEngageProvider.get(), singletonCImpl.provideFacebookProvider.get(), singletonCImpl.provideFirebaseProvider.get(), singletonCImpl.provideTordaZaProvider.get());

          case 38: // com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
          return (T) AppModule_ProvideExistingFactory.provideExisting(singletonCImpl.context(), singletonCImpl.userManagerProvider.get());

          case 39: // com.zalridex.belleria.app.manager.UserSessionProvider
          return (T) singletonCImpl.userSessionProvider();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}

package com.zalridex.belleria.app.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.belleria.local.db.BelleRiaDb;
import com.belleria.local.di.AppModule;
import com.belleria.local.di.BelleRiaDbFactory;
import com.belleria.local.provider.LocalDataSource;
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
import com.belleria.remote.di.RemoteModule_ProvideLoanApplyRestServiceFactory;
import com.belleria.remote.di.RemoteModule_ProvideRetrofitFactory;
import com.belleria.remote.di.RemoteModule_ProvideSimpleRetrofitFactory;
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
import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.di.RepositoryModule_ProvideLoanApplyRepositoryFactory;
import com.belleria.repository.di.RepositoryModule_ProvideOAuthRepositoryFactory;
import com.belleria.repository.loanapply.LoanApplyRepository;
import com.belleria.repository.oauth.OAuthRepository;
import com.belleria.repository.picasso.PicassoUseCase;
import com.belleria.repository.picasso.PicassoUseCase_Factory;
import com.belleria.repository.session.SessionExpiredListener;
import com.belleria.repository.session.UserManager;
import com.belleria.repository.session.UserManager_Factory;
import com.belleria.sharedfeature.base.FeatureActivity;
import com.belleria.sharedfeature.webview.BelleRiaWebLinkActivity;
import com.squareup.picasso.Picasso;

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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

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
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public BelleRiaApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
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
    public void injectFeatureActivity(FeatureActivity featureActivity) {
    }

    @Override
    public void injectBelleRiaWebLinkActivity(BelleRiaWebLinkActivity belleRiaWebLinkActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return Collections.<String>emptySet();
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
  }

  private static final class ViewModelCImpl extends BelleRiaApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<String, Provider<ViewModel>>emptyMap();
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
  }

  private static final class SingletonCImpl extends BelleRiaApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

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

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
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
      return new SessionExpiredListener(userManagerProvider.get());
    }

    private OAuthRepository oAuthRepository() {
      return RepositoryModule_ProvideOAuthRepositoryFactory.provideOAuthRepository(oAuthDataSourceProvider.get(), LogoutRestDataSource_Factory.newInstance(RemoteModule_ProvideLogoutServiceFactory.provideLogoutService(provideSimpleRetrofitProvider.get())), provideLocalDataSourceProvider.get());
    }

    private LoanApplyRepository loanApplyRepository() {
      return RepositoryModule_ProvideLoanApplyRepositoryFactory.provideLoanApplyRepository(LoanApplyRestDataSource_Factory.newInstance(RemoteModule_ProvideLoanApplyRestServiceFactory.provideLoanApplyRestService(provideSimpleRetrofitProvider.get())), provideLocalDataSourceProvider.get(), RemoteMockResponseDataSource_Factory.newInstance());
    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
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
    public PicassoUseCase picassoUseCase() {
      return PicassoUseCase_Factory.newInstance(picassoProvider.get());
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

          default: throw new AssertionError(id);
        }
      }
    }
  }
}

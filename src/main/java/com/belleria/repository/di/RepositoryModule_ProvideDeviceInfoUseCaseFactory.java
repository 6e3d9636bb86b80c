/*
 * Supplies a DeviceInfoUseCase by combining six inputs: a Context, a DeviceInfoRepository, a
 * LocalRepository, an AdsInfo, AppDispatchers and a CoroutineScope. All six are read from stored
 * providers inside get() and passed in that order to
 * RepositoryModule.INSTANCE.provideDeviceInfoUseCase. A null result is rejected before it is
 * returned.
 */
package com.belleria.repository.di;

import android.content.Context;

import com.belleria.repository.adsinfo.AdsInfo;
import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.deviceinfo.DeviceInfoRepository;
import com.belleria.repository.deviceinfo.DeviceInfoUseCase;
import com.belleria.repository.local.LocalRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideDeviceInfoUseCaseFactory implements Provider<DeviceInfoUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  /**
   * These two fields spell out LocalRepository and AdsInfo fully qualified, while
   * provideDeviceInfoUseCase uses the imported names; both forms refer to the same classes.
   */
  private final Provider<com.belleria.repository.local.LocalRepository> localRepositoryProvider;

  private final Provider<com.belleria.repository.adsinfo.AdsInfo> adsInfoProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * The scope is passed through untouched; this factory never launches or cancels work in it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public RepositoryModule_ProvideDeviceInfoUseCaseFactory(Provider<Context> contextProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<com.belleria.repository.local.LocalRepository> localRepositoryProvider,
      Provider<com.belleria.repository.adsinfo.AdsInfo> adsInfoProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.adsInfoProvider = adsInfoProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Resolves all six providers left to right on each call, so every dependency is requested from
   * its provider again; no use case is cached in this class.
   */
  @Override
  public DeviceInfoUseCase get() {
    return provideDeviceInfoUseCase(contextProvider.get(), deviceInfoRepositoryProvider.get(), localRepositoryProvider.get(), adsInfoProvider.get(), appDispatchersProvider.get(), scopeProvider.get());
  }

  public static RepositoryModule_ProvideDeviceInfoUseCaseFactory create(
      Provider<Context> contextProvider, Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<com.belleria.repository.local.LocalRepository> localRepositoryProvider,
      Provider<com.belleria.repository.adsinfo.AdsInfo> adsInfoProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<CoroutineScope> scopeProvider) {
    return new RepositoryModule_ProvideDeviceInfoUseCaseFactory(contextProvider, deviceInfoRepositoryProvider, localRepositoryProvider, adsInfoProvider, appDispatchersProvider, scopeProvider);
  }

  /**
   * Argument order must match the module method exactly; the result is checked for null before it
   * is returned.
   */
  public static DeviceInfoUseCase provideDeviceInfoUseCase(Context context,
      DeviceInfoRepository deviceInfoRepository, LocalRepository localRepository, AdsInfo adsInfo,
      AppDispatchers appDispatchers, CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDeviceInfoUseCase(context, deviceInfoRepository, localRepository, adsInfo, appDispatchers, scope));
  }
}

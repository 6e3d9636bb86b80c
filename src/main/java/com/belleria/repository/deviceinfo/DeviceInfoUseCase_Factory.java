/*
 * Builds DeviceInfoUseCase objects from six providers: a Context, a CoroutineScope, a
 * DeviceInfoRepository, a LocalRepository, an AdsInfo and an AppDispatchers. The constructor and
 * create only store the providers. Each get reads all six in declaration order and passes them to
 * newInstance, which calls the use case constructor in that same order. No instance is cached
 * here, so each get call builds a new use case.
 */
package com.belleria.repository.deviceinfo;

import android.content.Context;

import com.belleria.repository.adsinfo.AdsInfo;
import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.local.LocalRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceInfoUseCase_Factory implements Provider<DeviceInfoUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  // Holds the provider for the AdsInfo value handed to the use case. Like the others, it is read
  // on every get, not once.
  private final Provider<AdsInfo> adsInfoProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public DeviceInfoUseCase_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<AdsInfo> adsInfoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.adsInfoProvider = adsInfoProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public DeviceInfoUseCase get() {
    // Six providers are read left to right. A failure in any of them, for example a missing
    // Context, stops construction before newInstance runs.
    return newInstance(contextProvider.get(), externalScopeProvider.get(), deviceInfoRepositoryProvider.get(), localRepositoryProvider.get(), adsInfoProvider.get(), appDispatchersProvider.get());
  }

  public static DeviceInfoUseCase_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<AdsInfo> adsInfoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new DeviceInfoUseCase_Factory(contextProvider, externalScopeProvider, deviceInfoRepositoryProvider, localRepositoryProvider, adsInfoProvider, appDispatchersProvider);
  }

  // Static so that tests or callers holding the six values can build the use case without
  // providers. The parameter order mirrors the constructor.
  public static DeviceInfoUseCase newInstance(Context context, CoroutineScope externalScope,
      DeviceInfoRepository deviceInfoRepository, LocalRepository localRepository, AdsInfo adsInfo,
      AppDispatchers appDispatchers) {
    return new DeviceInfoUseCase(context, externalScope, deviceInfoRepository, localRepository, adsInfo, appDispatchers);
  }
}

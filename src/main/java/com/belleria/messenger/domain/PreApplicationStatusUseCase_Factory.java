/*
 * Builds PreApplicationStatusUseCase objects for injection from providers of a loan apply
 * repository, a LocalRepository and an application state repository. create() stores the
 * providers, and get() resolves them and passes the results to newInstance(). Callers that already
 * hold repositories can call newInstance() directly.
 */
package com.belleria.messenger.domain;

import com.belleria.repository.applicationstate.ApplicationStateRepository;
import com.belleria.repository.loanapply.LoanApplyRepository;
import com.belleria.repository.local.LocalRepository;

import javax.inject.Provider;

public final class PreApplicationStatusUseCase_Factory implements Provider<PreApplicationStatusUseCase> {
    private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

    private final Provider<LocalRepository> localDataRepositoryProvider;

    private final Provider<LoanApplyRepository> loanApplyRepositoryProvider;

    /**
     * Arguments arrive as loan apply, local, application state, and every method here keeps that
     * order. A LocalRepository in the wrong slot would not compile, but the order still has to
     * match the use case constructor.
     */
    public PreApplicationStatusUseCase_Factory(Provider<LoanApplyRepository> loanApplyRepositoryProvider, Provider<LocalRepository> localDataRepositoryProvider, Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        this.loanApplyRepositoryProvider = loanApplyRepositoryProvider;
        this.localDataRepositoryProvider = localDataRepositoryProvider;
        this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    }

    public static PreApplicationStatusUseCase_Factory create(Provider<LoanApplyRepository> loanApplyRepositoryProvider, Provider<LocalRepository> localDataRepositoryProvider, Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        return new PreApplicationStatusUseCase_Factory(loanApplyRepositoryProvider, localDataRepositoryProvider, applicationStateRepositoryProvider);
    }

    public static PreApplicationStatusUseCase newInstance(LoanApplyRepository loanApplyRepository, LocalRepository localRepository, ApplicationStateRepository applicationStateRepository) {
        return new PreApplicationStatusUseCase(loanApplyRepository, localRepository, applicationStateRepository);
    }

    @Override
    public PreApplicationStatusUseCase get() {
        // All three providers are asked again on every call, and a new use case results each time.
        // Nothing is held back between calls.
        return newInstance(this.loanApplyRepositoryProvider.get(), this.localDataRepositoryProvider.get(), this.applicationStateRepositoryProvider.get());
    }
}

/*
 * Builds CheckEligibilityUseCase objects for injection from three repository providers held in
 * fields. Callers either call create() and then get(), which resolves every provider at that
 * moment, or call newInstance() directly with repositories they already hold.
 */
package com.belleria.messenger.domain;

import com.belleria.repository.applicationstate.ApplicationStateRepository;
import com.belleria.repository.loanapply.LoanApplyRepository;
import com.belleria.repository.qualification.QualificationDataRepository;

import javax.inject.Provider;

public final class CheckEligibilityUseCase_Factory implements Provider<CheckEligibilityUseCase> {
    private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

    private final Provider<LoanApplyRepository> loanApplyRepositoryProvider;

    private final Provider<QualificationDataRepository> qualificationDataRepositoryProvider;

    /**
     * Parameters come in the order qualification data, loan apply, application state. create(),
     * newInstance() and get() all follow this order rather than the field declaration order, so
     * any reordering here has to be repeated in each of them.
     */
    public CheckEligibilityUseCase_Factory(Provider<QualificationDataRepository> qualificationDataRepositoryProvider, Provider<LoanApplyRepository> loanApplyRepositoryProvider, Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        this.qualificationDataRepositoryProvider = qualificationDataRepositoryProvider;
        this.loanApplyRepositoryProvider = loanApplyRepositoryProvider;
        this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    }

    public static CheckEligibilityUseCase_Factory create(Provider<QualificationDataRepository> qualificationDataRepositoryProvider, Provider<LoanApplyRepository> loanApplyRepositoryProvider, Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        return new CheckEligibilityUseCase_Factory(qualificationDataRepositoryProvider, loanApplyRepositoryProvider, applicationStateRepositoryProvider);
    }

    public static CheckEligibilityUseCase newInstance(QualificationDataRepository qualificationDataRepository, LoanApplyRepository loanApplyRepository, ApplicationStateRepository applicationStateRepository) {
        return new CheckEligibilityUseCase(qualificationDataRepository, loanApplyRepository, applicationStateRepository);
    }

    @Override
    public CheckEligibilityUseCase get() {
        // Each call resolves all three providers again and builds a new use case. This factory
        // caches nothing, so whether use cases share a repository depends only on what each
        // provider returns.
        return newInstance(this.qualificationDataRepositoryProvider.get(), this.loanApplyRepositoryProvider.get(), this.applicationStateRepositoryProvider.get());
    }
}

/*
 * Builds TaskProvider objects that hold one lazy handle for each of eleven message task types. The
 * factory keeps a javax.inject Provider for each task. In get(), it wraps every provider with
 * Dagger's DoubleCheck.lazy and passes the eleven Lazy handles to newInstance(), which calls the
 * TaskProvider constructor. No task is built while the factory or the TaskProvider is created. A
 * task is built only when the TaskProvider first asks its Lazy for it, and that result is then
 * reused for that TaskProvider. Callers can also skip the factory and call newInstance() with Lazy
 * handles of their own.
 */
package com.belleria.messenger.messagetask;

import com.belleria.messenger.messagetask.type.AppLogoutTask;
import com.belleria.messenger.messagetask.type.ApplicationStatusChangeTask;
import com.belleria.messenger.messagetask.type.CheckEligibilityStatusTask;
import com.belleria.messenger.messagetask.type.CifStatusTask;
import com.belleria.messenger.messagetask.type.ESignStatusTask;
import com.belleria.messenger.messagetask.type.EmailVerificationTask;
import com.belleria.messenger.messagetask.type.ImpsStatusTask;
import com.belleria.messenger.messagetask.type.KycStatusTask;
import com.belleria.messenger.messagetask.type.LoanStatusTask;
import com.belleria.messenger.messagetask.type.NotificationTask;
import com.belleria.messenger.messagetask.type.PreApplicationStatusTask;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TaskProvider_Factory implements Provider<TaskProvider> {
    /**
     * The fields are declared in a different order from the constructor parameters. For example,
     * eligibilityStatusTaskProvider is the third field but the last parameter, so the constructor
     * arguments are what define the order.
     */
    private final Provider<ApplicationStatusChangeTask> applicationStatusTaskProvider;

    private final Provider<AppLogoutTask> appLogoutTaskProvider;

    private final Provider<CheckEligibilityStatusTask> eligibilityStatusTaskProvider;

    private final Provider<CifStatusTask> cifStatusTaskProvider;

    private final Provider<EmailVerificationTask> emailVerificationTaskProvider;

    private final Provider<ESignStatusTask> eSignStatusTaskProvider;

    private final Provider<ImpsStatusTask> impsStatusTaskProvider;

    private final Provider<KycStatusTask> kycStatusTaskProvider;

    private final Provider<LoanStatusTask> loanStatusProvider;

    private final Provider<NotificationTask> notificationTaskProvider;

    private final Provider<PreApplicationStatusTask> preApplicationStatusTaskProvider;

    /**
     * The parameter order is application status, app logout, CIF, email verification, e-sign,
     * IMPS, KYC, loan status, notification, pre-application, eligibility. create(), newInstance()
     * and get() all repeat this order. Several parameters share the Provider type shape but differ
     * in their type argument, so a swap in one place would show up as a compile error rather than
     * a silent mix-up.
     */
    public TaskProvider_Factory(Provider<ApplicationStatusChangeTask> applicationStatusTaskProvider, Provider<AppLogoutTask> appLogoutTaskProvider, Provider<CifStatusTask> cifStatusTaskProvider, Provider<EmailVerificationTask> emailVerificationTaskProvider, Provider<ESignStatusTask> eSignStatusTaskProvider, Provider<ImpsStatusTask> impsStatusTaskProvider, Provider<KycStatusTask> kycStatusTaskProvider, Provider<LoanStatusTask> loanStatusProvider, Provider<NotificationTask> notificationTaskProvider, Provider<PreApplicationStatusTask> preApplicationStatusTaskProvider, Provider<CheckEligibilityStatusTask> eligibilityStatusTaskProvider) {
        this.applicationStatusTaskProvider = applicationStatusTaskProvider;
        this.appLogoutTaskProvider = appLogoutTaskProvider;
        this.cifStatusTaskProvider = cifStatusTaskProvider;
        this.emailVerificationTaskProvider = emailVerificationTaskProvider;
        this.eSignStatusTaskProvider = eSignStatusTaskProvider;
        this.impsStatusTaskProvider = impsStatusTaskProvider;
        this.kycStatusTaskProvider = kycStatusTaskProvider;
        this.loanStatusProvider = loanStatusProvider;
        this.notificationTaskProvider = notificationTaskProvider;
        this.preApplicationStatusTaskProvider = preApplicationStatusTaskProvider;
        this.eligibilityStatusTaskProvider = eligibilityStatusTaskProvider;
    }

    public static TaskProvider_Factory create(Provider<ApplicationStatusChangeTask> applicationStatusTaskProvider, Provider<AppLogoutTask> appLogoutTaskProvider, Provider<CifStatusTask> cifStatusTaskProvider, Provider<EmailVerificationTask> emailVerificationTaskProvider, Provider<ESignStatusTask> eSignStatusTaskProvider, Provider<ImpsStatusTask> impsStatusTaskProvider, Provider<KycStatusTask> kycStatusTaskProvider, Provider<LoanStatusTask> loanStatusProvider, Provider<NotificationTask> notificationTaskProvider, Provider<PreApplicationStatusTask> preApplicationStatusTaskProvider, Provider<CheckEligibilityStatusTask> eligibilityStatusTaskProvider) {
        return new TaskProvider_Factory(applicationStatusTaskProvider, appLogoutTaskProvider, cifStatusTaskProvider, emailVerificationTaskProvider, eSignStatusTaskProvider, impsStatusTaskProvider, kycStatusTaskProvider, loanStatusProvider, notificationTaskProvider, preApplicationStatusTaskProvider, eligibilityStatusTaskProvider);
    }

    /**
     * The Lazy handles go straight to the TaskProvider constructor in the same eleven-slot order.
     * Whether and when each task is resolved is then up to TaskProvider.
     */
    public static TaskProvider newInstance(Lazy<ApplicationStatusChangeTask> applicationStatusTask, Lazy<AppLogoutTask> appLogoutTask, Lazy<CifStatusTask> cifStatusTask, Lazy<EmailVerificationTask> emailVerificationTask, Lazy<ESignStatusTask> eSignStatusTask, Lazy<ImpsStatusTask> impsStatusTask, Lazy<KycStatusTask> kycStatusTask, Lazy<LoanStatusTask> loanStatusTask, Lazy<NotificationTask> notificationTask, Lazy<PreApplicationStatusTask> preApplicationStatusTask, Lazy<CheckEligibilityStatusTask> eligibilityStatusTask) {
        return new TaskProvider(applicationStatusTask, appLogoutTask, cifStatusTask, emailVerificationTask, eSignStatusTask, impsStatusTask, kycStatusTask, loanStatusTask, notificationTask, preApplicationStatusTask, eligibilityStatusTask);
    }

    @Override
    public TaskProvider get() {
        // DoubleCheck.lazy returns a Lazy that calls the wrapped provider on its first get() and
        // caches the result, locking so that concurrent first calls build only one instance. Each
        // call here creates eleven new Lazy handles, so two TaskProvider objects never share
        // cached tasks. For example, if a TaskProvider only ever reads its KYC handle,
        // kycStatusTaskProvider.get() runs once for it, and the other ten providers are never
        // called.
        return newInstance(DoubleCheck.lazy(this.applicationStatusTaskProvider), DoubleCheck.lazy(this.appLogoutTaskProvider), DoubleCheck.lazy(this.cifStatusTaskProvider), DoubleCheck.lazy(this.emailVerificationTaskProvider), DoubleCheck.lazy(this.eSignStatusTaskProvider), DoubleCheck.lazy(this.impsStatusTaskProvider), DoubleCheck.lazy(this.kycStatusTaskProvider), DoubleCheck.lazy(this.loanStatusProvider), DoubleCheck.lazy(this.notificationTaskProvider), DoubleCheck.lazy(this.preApplicationStatusTaskProvider), DoubleCheck.lazy(this.eligibilityStatusTaskProvider));
    }
}

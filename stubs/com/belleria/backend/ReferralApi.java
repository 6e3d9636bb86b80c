/*
 * Stands in for the referral service the app's referral SDK (com.cyveria) calls, and for the
 * backend's invite codes: each customer's code, who used it, and the referral campaign answers.
 */
package com.belleria.backend;

final class ReferralApi {

    private ReferralApi() {
    }

    /** A customer's own invite code: the first eight characters of the customer id, upper case. */
    static String codeFor(Store.Customer c) {
        return c.id.substring(0, 8).toUpperCase();
    }

    static Store.Customer customerForCode(Store store, String code) {
        for (Store.Customer c : store.customers()) {
            if (code != null && codeFor(c).equals(code.trim().toUpperCase())) {
                return c;
            }
        }
        return null;
    }

    static void register(BackendServer s) {
    }
}

package com.zalridex.common.framework.fragment;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.model.DomainServiceable;

/**
 * The base Fragment which serves its domain model through
 * {@link DomainServiceable}.
 */
public abstract class AppDomainFragment<T extends DomainModel> extends AppBaseFragment implements
        DomainServiceable<T> {
}

package app.netconf.fragment;

import com.britevio.netconf.databinding.FragmemtBdm600Binding;

import app.base.BaseFragment;

/** One page of RemindActivity: the wiring picture of this model. */
public class Bdm600Fragment extends BaseFragment<FragmemtBdm600Binding> {

    @Override
    public void initView() {
    }
}

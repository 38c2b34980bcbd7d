package app.netconf.fragment;

import com.britevio.netconf.databinding.FragmemtBdm1000Binding;

import app.base.BaseFragment;

/** One page of RemindActivity: the wiring picture of this model. */
public class Bdm1000Fragment extends BaseFragment<FragmemtBdm1000Binding> {

    @Override
    public void initView() {
    }
}

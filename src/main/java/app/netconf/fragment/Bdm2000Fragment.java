package app.netconf.fragment;

import com.britevio.netconf.databinding.FragmemtBdm2000Binding;

import app.base.BaseFragment;

/** One page of RemindActivity: the wiring picture of this model. */
public class Bdm2000Fragment extends BaseFragment<FragmemtBdm2000Binding> {

    @Override
    public void initView() {
    }
}

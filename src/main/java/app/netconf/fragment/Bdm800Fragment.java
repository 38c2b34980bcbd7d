package app.netconf.fragment;

import com.britevio.netconf.databinding.FragmemtBdm800Binding;

import app.base.BaseFragment;

/** One page of RemindActivity: the wiring picture of this model. */
public class Bdm800Fragment extends BaseFragment<FragmemtBdm800Binding> {

    @Override
    public void initView() {
    }
}

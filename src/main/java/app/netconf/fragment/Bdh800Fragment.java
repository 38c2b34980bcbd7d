package app.netconf.fragment;

import com.britevio.netconf.databinding.FragmemtBdh800Binding;

import app.base.BaseFragment;

/** One page of RemindActivity: the wiring picture of this model. */
public class Bdh800Fragment extends BaseFragment<FragmemtBdh800Binding> {

    @Override
    public void initView() {
    }
}

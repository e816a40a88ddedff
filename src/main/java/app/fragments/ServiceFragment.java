/*
 * Shows a one-entry services list under a title set to Services. onCreateView binds the views,
 * fills serviceModelArrayList, then builds a new ServiceAdapter on it. setData must run before
 * setRecyclerview so that the adapter receives the filled list.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceAdapter;
import app.tips.model.ImageMessage;

import com.cd.GrowMoreIntradayTipsTest.R;

import java.util.ArrayList;

public class ServiceFragment extends Fragment {
    public RecyclerView mRvService;
    public TextView mToolbarTitle;
    public ArrayList<ImageMessage> serviceModelArrayList = new ArrayList<>();
    /**
     * Replaced by a new adapter each time the view is created.
     */
    public ServiceAdapter serviceAdapter;

    private void initView(View view) {
        mRvService = (RecyclerView) view.findViewById(R.id.rv_service_data);
        mToolbarTitle = (TextView) view.findViewById(R.id.tv_title_main);
    }

    private void setData() {
        mToolbarTitle.setText("Services");
        // The list is a field created once per fragment instance, so it is emptied first: a view
        // re-created from the back stack shows the one entry again, not a second copy.
        serviceModelArrayList.clear();
        serviceModelArrayList.add(new ImageMessage(R.drawable.ic_service_paisa, "Open Free_Demat Account with us"));
    }

    private void setRecyclerview() {
        mRvService.setHasFixedSize(true);
        mRvService.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built on the same list field that setData refills, so each new adapter sees the single
        // current entry.
        serviceAdapter = new ServiceAdapter(getContext(), serviceModelArrayList, getActivity());
        mRvService.setAdapter(serviceAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        initView(view);
        setData();
        setRecyclerview();
        return view;
    }
}

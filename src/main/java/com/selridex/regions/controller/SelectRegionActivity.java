package com.selridex.regions.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.binding.RegionSelectBinding;

import com.firsthulltrains.R;

/**
 * Lets the user pick the bus region the app shows; the choice is stored in the preferences and
 * the screen ends with RESULT_OK. The regions come from the backend's bus regions list, which no
 * source in the build serves yet, so the screen says that none can be shown.
 */
public class SelectRegionActivity extends AppCompatActivity {

    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), SelectRegionActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegionSelectBinding binding = RegionSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.select_region_title);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.regionProgressBar.setVisibility(View.GONE);
        binding.regionList.setVisibility(View.GONE);
        binding.errorMessage.setText(R.string.select_region_unavailable);
        binding.errorMessage.setVisibility(View.VISIBLE);
    }
}

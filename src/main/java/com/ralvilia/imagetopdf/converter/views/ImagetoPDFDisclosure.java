package com.ralvilia.imagetopdf.converter.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvilia.imagetopdf.converter.databinding.ActivityDisclosurBinding;
import com.ralvilia.imagetopdf.converter.helpers.AppPref;
import com.ralvilia.imagetopdf.converter.helpers.Constant;

/**
 * First-run terms screen. Agreeing saves the acceptance, so the splash skips this screen from
 * then on, and opens the PDF list. The privacy and terms rows open their web pages.
 */
public class ImagetoPDFDisclosure extends AppCompatActivity implements View.OnClickListener {
    ActivityDisclosurBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDisclosurBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.agreeAndContinue.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsOfService.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.agreeAndContinue) {
            AppPref.setIsTermsAccept(this, true);
            startActivity(new Intent(this, FirstScreenActivity.class));
            finish();
        } else if (view == binding.privacyPolicy) {
            Constant.openUrl(Constant.strPrivacyUri, this);
        } else if (view == binding.termsOfService) {
            Constant.openUrl(Constant.strTermsUri, this);
        }
    }
}

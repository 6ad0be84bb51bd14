/*
 * Abstract activity base that subclasses extend to supply the MvpView methods.
 */
package com.gallarex.addons.seedmcpe.mapandmod.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {



}

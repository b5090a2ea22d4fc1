package com.jalsator.free.cleaner.cacheclean.lib2.one;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.jalsator.free.cleaner.cacheclean.lib2.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib2.action.StringUtils;
import com.jalsator.free.cleaner.cacheclean.lib2.base.CleanManager;
import com.jalsator.free.cleaner.cacheclean.lib2.base.Utils2;
import com.jalsator.free.cleaner.cacheclean.lib2.util.DataUtil;

public class CleanCehckService extends Service {

    private Authenticator authenticator;
    private Context context;

    private AccountAuthenticatorResponse response;
    private String accountType;
    private String authTokenType;
    private String[] requiredFeatures;
    private Bundle options;

    private AccountAuthenticatorResponse confirmResponse;
    private Account confirmAccount;
    private Bundle confirmOptions;

    private AccountAuthenticatorResponse editPropertiesResponse;
    private String editPropertiesAccountType;

    private AccountAuthenticatorResponse authTokenResponse;
    private Account authTokenAccount;
    private String authTokenName;
    private Bundle authTokenOptions;

    private String tokenLabelType;

    private AccountAuthenticatorResponse featuresResponse;
    private Account featuresAccount;
    private String[] featureNames;

    private AccountAuthenticatorResponse updateResponse;
    private Account updateAccount;
    private String updateAuthType;
    private Bundle updateOptions;

    private Intent bindIntent;
    private StringBuilder logBuilder;

    public CleanCehckService() {
        StringDecoder.decode("");
        new Bundle();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        new Intent();
        CleanManager.getContext();
        new Bundle();
    }

    @Override
    public IBinder onBind(Intent intent) {
        bindIntent = intent;
        StringBuilder builder = new StringBuilder();
        StringUtils.INSTANCE.scale(69.0);
        logBuilder = builder;
        new DataUtil().getYear(87L);
        return bindAuthenticator(bindIntent, logBuilder);
    }

    private IBinder bindAuthenticator(Intent intent, StringBuilder logBuilder) {
        this.logBuilder.append(StringDecoder.decode(""));
        this.logBuilder.append(bindIntent);
        Utils2.INSTANCE.calculate(2.0F, 184.0F, 28.0F);
        return getAuthenticator().getIBinder();
    }

    /**
     * 获取Authenticator服务
     */
    private Authenticator getAuthenticator() {
        if (authenticator == null) {
            authenticator = new Authenticator(CleanCehckService.this);
        }
        return authenticator;
    }

    @Override
    public void onCreate() {
        authenticator = new Authenticator(CleanCehckService.this);
    }

    class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
            CleanCehckService.this.context = context;
            AccountManager.get(CleanCehckService.this.context);
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            CleanCehckService.this.response = response;
            CleanCehckService.this.accountType = accountType;
            CleanCehckService.this.authTokenType = authTokenType;
            CleanCehckService.this.requiredFeatures = requiredFeatures;
            CleanCehckService.this.options = options;
            return addAccountFallback(CleanCehckService.this.response, CleanCehckService.this.accountType, CleanCehckService.this.authTokenType,
                    CleanCehckService.this.requiredFeatures, CleanCehckService.this.options);
        }

        public Bundle addAccountFallback(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                         String[] requiredFeatures, Bundle options) throws NetworkErrorException {

            return Bundle.EMPTY;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
            CleanCehckService.this.confirmResponse = response;
            CleanCehckService.this.confirmAccount = account;
            CleanCehckService.this.confirmOptions = options;
            return null;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            CleanCehckService.this.editPropertiesResponse = response;
            CleanCehckService.this.editPropertiesAccountType = accountType;

            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                                   String authTokenType, Bundle options) throws NetworkErrorException {

            CleanCehckService.this.authTokenResponse = response;
            CleanCehckService.this.authTokenAccount = account;
            CleanCehckService.this.authTokenName = authTokenType;
            CleanCehckService.this.authTokenOptions = options;
            return getAuthTokenFallback(CleanCehckService.this.authTokenResponse, CleanCehckService.this.authTokenAccount,
                    CleanCehckService.this.authTokenName, CleanCehckService.this.authTokenOptions);

        }

        protected Bundle getAuthTokenFallback(AccountAuthenticatorResponse response, Account account,
                                              String authTokenType, Bundle options) throws NetworkErrorException {
            Bundle result = Bundle.EMPTY;

            return result;
        }


        @Override
        public String getAuthTokenLabel(String tokenLabelType) {
            CleanCehckService.this.tokenLabelType = tokenLabelType;
            return getTokenLabelFallback(CleanCehckService.this.tokenLabelType);
        }

        protected String getTokenLabelFallback(String tokenLabelType) {
            String result = null;


            return result;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {

            CleanCehckService.this.featuresResponse = response;
            CleanCehckService.this.featuresAccount = account;
            CleanCehckService.this.featureNames = features;
            return hasFeaturesFallback(CleanCehckService.this.featuresResponse, CleanCehckService.this.featuresAccount, CleanCehckService.this.featureNames);

        }

        protected Bundle hasFeaturesFallback(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
            Bundle result = null;

            return result;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                        String authTokenType, Bundle options) throws NetworkErrorException {
            CleanCehckService.this.updateResponse = response;
            CleanCehckService.this.updateAccount = account;
            CleanCehckService.this.updateAuthType = authTokenType;
            CleanCehckService.this.updateOptions = options;
            return updateCredentialsFallback(CleanCehckService.this.updateResponse, CleanCehckService.this.updateAccount,
                    CleanCehckService.this.updateAuthType, CleanCehckService.this.updateOptions);
        }

        public Bundle updateCredentialsFallback(AccountAuthenticatorResponse response, Account account,
                                                String authTokenType, Bundle options) throws NetworkErrorException {
            Bundle result = null;

            return result;
        }
    }
}

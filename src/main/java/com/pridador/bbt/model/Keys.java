/*
 * Plain mutable holder of key, secret and app-id strings, with one field for each value and a
 * plain getter and setter for each field. There is no validation and there are no defaults, so
 * every field stays null until its setter runs.
 */
package com.pridador.bbt.model;

/**
 * Holds api keys and secrets for third-party services.
 */
public class Keys {
    /**
     * Most fields come in key and secret pairs, with separate production and debug variants for
     * each service; the caller decides which variant to read.
     */
    private String uaProdApiKey;
    private String uaProdSecret;
    private String uaDebugApiKey;
    private String uaDebugSecret;
    private String apptentiveProdApiKey;
    private String apptentiveProdSecret;
    private String apptentiveDebugApiKey;
    private String apptentiveDebugSecret;
    /**
     * This group has an app id instead of a secret and only one set of values, with no debug or
     * production split.
     */
    private String freshChatAppId;
    private String freshChatApiKey;
    private String fabricDevApiKey;
    private String fabricDevSecret;
    private String fabricProdApiKey;
    private String fabricProdSecret;

    /**
     * These accessor names spell the key as API_Key while the field says ApiKey, so searching by
     * the field name will not find them.
     */
    public String getUaProdAPI_Key() {
        return uaProdApiKey;
    }

    public void setUaProdAPI_Key(String uaProdApiKey) {
        this.uaProdApiKey = uaProdApiKey;
    }

    public String getUaProdSecret() {
        return uaProdSecret;
    }

    public void setUaProdSecret(String uaProdSecret) {
        this.uaProdSecret = uaProdSecret;
    }

    public String getUaDebugAPI_Key() {
        return uaDebugApiKey;
    }

    public void setUaDebugAPI_Key(String uaDebugApiKey) {
        this.uaDebugApiKey = uaDebugApiKey;
    }

    public String getUaDebugSecret() {
        return uaDebugSecret;
    }

    public void setUaDebugSecret(String uaDebugSecret) {
        this.uaDebugSecret = uaDebugSecret;
    }

    public String getApptentiveProdAPI_Key() {
        return apptentiveProdApiKey;
    }

    public void setApptentiveProdAPI_Key(String apptentiveProdApiKey) {
        this.apptentiveProdApiKey = apptentiveProdApiKey;
    }

    public String getApptentiveProdSecret() {
        return apptentiveProdSecret;
    }

    public void setApptentiveProdSecret(String apptentiveProdSecret) {
        this.apptentiveProdSecret = apptentiveProdSecret;
    }

    public String getApptentiveDebugAPI_Key() {
        return apptentiveDebugApiKey;
    }

    public void setApptentiveDebugAPI_Key(String apptentiveDebugApiKey) {
        this.apptentiveDebugApiKey = apptentiveDebugApiKey;
    }

    public String getApptentiveDebugSecret() {
        return apptentiveDebugSecret;
    }

    public void setApptentiveDebugSecret(String apptentiveDebugSecret) {
        this.apptentiveDebugSecret = apptentiveDebugSecret;
    }

    public String getFreshChatAppId() {
        return freshChatAppId;
    }

    public void setFreshChatAppId(String freshChatAppId) {
        this.freshChatAppId = freshChatAppId;
    }

    public String getFreshChatAPI_Key() {
        return freshChatApiKey;
    }

    public void setFreshChatAPI_Key(String freshChatApiKey) {
        this.freshChatApiKey = freshChatApiKey;
    }

    /**
     * From here on the accessor names match the fields exactly, and this group uses dev where the
     * earlier groups use debug.
     */
    public String getFabricDevApiKey() {
        return fabricDevApiKey;
    }

    public void setFabricDevApiKey(String fabricDevApiKey) {
        this.fabricDevApiKey = fabricDevApiKey;
    }

    public String getFabricDevSecret() {
        return fabricDevSecret;
    }

    public void setFabricDevSecret(String fabricDevSecret) {
        this.fabricDevSecret = fabricDevSecret;
    }

    public String getFabricProdApiKey() {
        return fabricProdApiKey;
    }

    public void setFabricProdApiKey(String fabricProdApiKey) {
        this.fabricProdApiKey = fabricProdApiKey;
    }

    public String getFabricProdSecret() {
        return fabricProdSecret;
    }

    /**
     * Setters store the value as given, so passing null returns the field to the unset state that
     * a new instance starts in.
     */
    public void setFabricProdSecret(String fabricProdSecret) {
        this.fabricProdSecret = fabricProdSecret;
    }
}

/*
 * Realm-persisted record of one search keyword with the time it was saved.
 */
package com.garredex.tv.common.objectData;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class SearchHistoryData extends RealmObject{
    public String keyword;
    public long insertTime;

    /**
     * Realm needs this no-argument constructor; -1 marks an insert time not yet set, and the
     * keyword starts empty rather than null.
     */
    public SearchHistoryData(){
        keyword = "";
        this.insertTime = -1;
    }

    public String getKeyword() {return keyword;}
    public void setKeyword(String keyword) {this.keyword = keyword;}
    /**
     * The realmGet$/realmSet$ pairs read and write the fields directly, matching the plain getter
     * and setter.
     */
    public String realmGet$keyword() {return keyword;}
    public void realmSet$keyword(String keyword) {this.keyword = keyword;}
    public long realmGet$insertTime() {return insertTime;}
    public void realmSet$insertTime(long insertTime) {this.insertTime = insertTime;}
}

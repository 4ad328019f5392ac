package com.zaltedex.inspirational_moral_stories.activity;

/**
 * Single source of the file name, used as both the asset name and the file name under databases/.
 */
public class DatabaseConfig {

    /*
    * Name of the database file in the assets folder.
    * If it is wrong or missing, copying fails with java.lang.Error: ErrorCopyingDataBase
    */

    public static String getDatabaseName(){
        return "prarak_prasang09052018enc.sqlite";
    }
}

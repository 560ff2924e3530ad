/*
 * Stores and reads single typed values in the app's private SharedPreferences file named "data".
 * Each save opens an editor, puts one key and calls apply, which updates the in-memory copy at
 * once and writes to disk in the background. Each getter returns defValue when the key is absent,
 * and reading a key under a different type than it was saved with throws ClassCastException.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

public class Save {
    /**
     * Saving an existing key replaces its value, whatever type it had before.
     */
    public  static void saveString(Context context, String name, String values){
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putString(name, values);
        editor.apply();
    }

    public  static void saveInt(Context context, String name, int values){
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putInt(name, values);
        editor.apply();
    }

    /**
     * The boxed Boolean is unboxed for putBoolean, so a null value throws NullPointerException.
     */
    public  static void saveBoolean(Context context, String name, Boolean values){
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putBoolean(name, values);
        editor.apply();
    }

    public  static void saveFloat(Context context, String name, float values){
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putFloat(name, values);
        editor.apply();
    }

    public  static void saveLong(Context context, String name, long values){
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putLong(name, values);
        editor.apply();
    }

    public  static String getString(Context context, String name, String defValue){
        SharedPreferences pref = context.getSharedPreferences("data",Context.MODE_PRIVATE);
        return  pref.getString(name,defValue);
    }

    public  static int getInt(Context context, String name, int defValue){
        SharedPreferences pref = context.getSharedPreferences("data",Context.MODE_PRIVATE);
        return  pref.getInt(name,defValue);
    }

    /**
     * The primitive result is boxed into a Boolean, so it is never null.
     */
    public  static Boolean getBoolean(Context context, String name, boolean defValue){
        SharedPreferences pref = context.getSharedPreferences("data",Context.MODE_PRIVATE);
        return  pref.getBoolean(name,defValue);
    }

    public  static float getFloat(Context context, String name, float defValue){
        SharedPreferences pref = context.getSharedPreferences("data",Context.MODE_PRIVATE);
        return  pref.getFloat(name,defValue);
    }

    public  static long getLong(Context context, String name, long defValue){
        SharedPreferences pref = context.getSharedPreferences("data",Context.MODE_PRIVATE);
        return  pref.getLong(name,defValue);
    }
}

package com.calmevik.cryptobot;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class ResourcesTest {
  private static String aapt(String what) throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", what, "target/resources.ap_").start();
    return new String(p.getInputStream().readAllBytes());
  }

  @Test
  public void eachIdOfRNamesItsResource() throws Exception {
    String table = aapt("resources");
    for (Class<?> type : R.class.getClasses()) {
      String name = type.getSimpleName();
      for (Field f : type.getFields()) {
        String entry = name.equals("style") ? f.getName().replace('_', '.') : f.getName();
        String line = String.format("0x%08x %s:%s/%s:", f.getInt(null),
            BuildConfig.APPLICATION_ID, name, entry);
        assertTrue(line, table.contains(line));
      }
    }
  }

  @Test
  public void appIsBuiltAsApplicationId() throws Exception {
    String badging = aapt("badging");
    assertTrue(badging, badging.startsWith("package: name='" + BuildConfig.APPLICATION_ID + "'"));
  }
}

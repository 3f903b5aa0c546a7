/*
 * Runs aapt on target/resources.ap_ and checks its text dump against the generated R class and
 * BuildConfig.APPLICATION_ID. Every field of each nested R class must match an entry with the same
 * id and name.
 */
package com.calmevik.cryptobot;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
        // Formats the id as eight zero-padded hex digits, followed by the package and type, as the
        // entry prefix to search for.
        String id = String.format("0x%08x %s:%s/", f.getInt(null), BuildConfig.APPLICATION_ID, name);
        Matcher entry = Pattern.compile(Pattern.quote(id) + "(\\S+):").matcher(table);
        // Turns dots in the dumped name into underscores, because Java field names cannot contain
        // dots.
        assertTrue(id + f.getName(), entry.find() && entry.group(1).replace('.', '_').equals(f.getName()));
      }
    }
  }

  @Test
  public void appIsBuiltAsApplicationId() throws Exception {
    String badging = aapt("badging");
    assertTrue(badging, badging.startsWith("package: name='" + BuildConfig.APPLICATION_ID + "'"));
  }
}

/*
 * Lists languages, each holding a fixed list of alias strings.
 */
package lang;

import java.util.Arrays;
import java.util.List;

public enum Language {

    BENGALI("beng", "bng2");

    public final List<String> aliases;

    Language(String... aliases) {
        this.aliases = Arrays.asList(aliases);
    }
}

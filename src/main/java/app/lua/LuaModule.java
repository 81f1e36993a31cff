package app.lua;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;

public final class LuaModule {
    /**
     * Builds globals with base, package, bit, table, string, math and os libraries; io and debug
     * are not installed.
     */
    public LuaModule() {
        // Installs the standard libraries into a fresh globals table
        Globals globals = new Globals();
        JseBaseLib baseLib = new JseBaseLib();
        // One shared module name is passed to every library install.
        LuaString moduleName = LuaValue.EMPTYSTRING;
        // The base library goes first so later libraries install into globals it has set up.
        baseLib.call(moduleName, globals);
        new PackageLib().call(moduleName, globals);
        new Bit32Lib().call(moduleName, globals);
        new TableLib().call(moduleName, globals);
        new StringLib().call(moduleName, globals);
        new JseMathLib().call(moduleName, globals);
        new JseOsLib().call(moduleName, globals);
        // Undumper loads precompiled chunks; the compiler also serves as loader for source text.
        globals.undumper = LoadState.instance;
        globals.compiler = LuaC.instance;
        globals.loader = LuaC.instance;
    }
}

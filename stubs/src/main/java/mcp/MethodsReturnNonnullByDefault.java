// Stand-in for the MCP annotations (mcp.MethodsReturnNonnullByDefault): written from the mod's calls; not the real class.
package mcp;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodsReturnNonnullByDefault {
}

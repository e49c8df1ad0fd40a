package org.eclipse.esmf.aspectmodel.resolver.github;

import java.net.Authenticator;
import java.net.ProxySelector;

public class GitHubModelSource {
   /**
    * Settings used to reach GitHub: the proxy and the authenticator.
    */
   public record Config(ProxySelector proxy, Authenticator authenticator) {
   }
}

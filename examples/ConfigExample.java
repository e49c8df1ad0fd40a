/*
 * Builds a GitHub source config from a proxy host and port given as the first two arguments plus
 * an empty authenticator. It then derives a second config that swaps in a direct proxy and prints
 * both configs' components.
 */
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;

import org.eclipse.esmf.aspectmodel.resolver.github.GitHubModelSource;
import org.eclipse.esmf.aspectmodel.resolver.github.GitHubModelSourceConfigBuilder;

public class ConfigExample {
   public static void main(String[] args) {
      // Missing arguments or a non-numeric port fail here. createUnresolved does no DNS lookup, so
      // any host name is accepted.
      GitHubModelSource.Config config = GitHubModelSourceConfigBuilder.builder()
            .proxy(ProxySelector.of(InetSocketAddress.createUnresolved(args[0], Integer.parseInt(args[1]))))
            .authenticator(new Authenticator() {})
            .build();
      // ProxySelector.of(null) selects DIRECT for every URI. The derived config keeps the first
      // config's authenticator.
      GitHubModelSource.Config direct = GitHubModelSourceConfigBuilder.from(config).withProxy(ProxySelector.of(null));
      print("config", config);
      print("direct", direct);
   }

   private static void print(String name, GitHubModelSource.Config config) {
      // Proxy selectors are printed as the proxy list they choose for a GitHub URI, so "direct"
      // shows [DIRECT].
      GitHubModelSourceConfigBuilder.stream(config).forEach(e -> System.out.println(name + " " + e.getKey() + "="
            + (e.getValue() instanceof ProxySelector s ? s.select(URI.create("https://github.com")) : e.getValue())));
   }
}

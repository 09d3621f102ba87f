package di;

import wallet2.WorldlineWalletFragment;

/**
 * The wallet screen's subcomponent, reached through AppComponent.walletComponent(WalletModule).
 */
public interface WalletComponent {

    void inject(WorldlineWalletFragment fragment);
}

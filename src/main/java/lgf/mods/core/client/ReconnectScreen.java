/*
 * Waits after a disconnect, pinging the saved server and reconnecting once it answers. tick counts
 * game ticks: nothing happens before firstTryTicks, then each intervalTicks it either connects or
 * sends a ping, until giveUpTicks stops it and rebuilds the widgets to offer a retry. Pings start
 * on a background thread that only touches the volatile flags answered, seenDown, pinging and
 * closed, which tick reads on the client thread. init picks its widgets from
 * AutoReconnect.enabled() and gaveUp, so any change to these is followed by rebuildWidgets, while
 * extractRenderState redraws the status text every frame.
 */
package lgf.mods.core.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerStatusPinger;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.EventLoopGroupHolder;

/**
 * Disconnect screen that waits, pings the server at a fixed interval and
 * reconnects once it answers again: right away if it was seen down before,
 * otherwise only after {@link #ACCEPT_WITHOUT_DOWN_SECONDS}. After the give-up
 * delay it stops and offers a retry button.
 */
public final class ReconnectScreen extends Screen {
    /** After this long, a server that answers is joined even if it was never seen down. */
    private static final int ACCEPT_WITHOUT_DOWN_SECONDS = 25;
    private static final int TEXT = 0xFFFFFFFF;
    private static final int MUTED = 0xFFA0A0A0;
    private static final int FAILED = 0xFFFF6060;

    private final ServerData server;
    private final int firstTryTicks;
    private final int intervalTicks;
    private final int giveUpTicks;
    private final ServerStatusPinger pinger = new ServerStatusPinger();

    private LinearLayout layout = LinearLayout.vertical();
    private StringWidget statusLine;

    private int ticks;
    private int lastPing = -1;
    private boolean connecting;
    private boolean gaveUp;

    private volatile boolean answered;
    private volatile boolean seenDown;
    private volatile boolean pinging;
    private volatile boolean closed;

    ReconnectScreen(ServerData server, int firstTrySeconds, int intervalSeconds, int giveUpSeconds) {
        super(Component.translatable("lgf.reconnect.title"));
        this.server = server;
        // Seconds become ticks at 20 per second, and values below 1 are raised to 1, so a first
        // try of 0 seconds still waits 20 ticks.
        this.firstTryTicks = Math.max(1, firstTrySeconds) * 20;
        this.intervalTicks = Math.max(1, intervalSeconds) * 20;
        // Give-up comes no earlier than first try plus one interval: first 5, interval 10, give-up
        // 8 gives max(15, 8) = 15 seconds, or 300 ticks.
        this.giveUpTicks = Math.max(firstTrySeconds + intervalSeconds, giveUpSeconds) * 20;
    }

    @Override
    protected void init() {
        // init runs again on every rebuild, so a fresh layout keeps old children from piling up.
        layout = LinearLayout.vertical();
        layout.defaultCellSetting().alignHorizontallyCenter().padding(4);
        layout.addChild(new StringWidget(title, font));
        // Reserved space only; the status text is drawn in extractRenderState.
        statusLine = layout.addChild(new StringWidget(200, 9, Component.empty(), font));

        if (!AutoReconnect.enabled()) {
            layout.addChild(new MultiLineTextWidget(Component.translatable("lgf.reconnect.off"), font)
                .setMaxWidth(Math.min(320, width - 50))
                .setCentered(true));
            layout.addChild(Button.builder(Component.translatable("lgf.reconnect.enable"), button -> {
                AutoReconnect.setEnabled(true);
                restart();
            }).width(200).build());
        } else if (gaveUp) {
            layout.addChild(Button.builder(Component.translatable("lgf.reconnect.retry"), button -> restart())
                .width(200)
                .build());
        }

        // The same button reads Cancel while waiting and the menu label otherwise; both paths
        // leave through onClose.
        layout.addChild(Button.builder(
            AutoReconnect.enabled() && !gaveUp ? CommonComponents.GUI_CANCEL : Component.translatable("gui.toMenu"),
            button -> onClose()).width(200).build());

        layout.arrangeElements();
        layout.visitWidgets(this::addRenderableWidget);
        repositionElements();
    }

    @Override
    protected void repositionElements() {
        FrameLayout.centerInRectangle(layout, getRectangle());
    }

    /** Start over with a fresh wait. */
    private void restart() {
        // lastPing -1 means no ping yet, so the first check after the first-try delay cannot mark
        // the server as down; answered and seenDown keep their values.
        ticks = 0;
        lastPing = -1;
        gaveUp = false;
        rebuildWidgets();
    }

    @Override
    public void tick() {
        // The pinger is ticked before the early return so a ping already under way keeps
        // progressing while paused or connecting.
        pinger.tick();
        if (!AutoReconnect.enabled() || connecting || gaveUp) {
            return;
        }
        ticks++;
        if (ticks >= giveUpTicks) {
            // Stop pinging and offer a retry.
            gaveUp = true;
            pinger.removeAll();
            rebuildWidgets();
            return;
        }
        // With intervalTicks 200 and a ping at tick 100, nothing is decided again before tick 300.
        if (ticks < firstTryTicks || (lastPing >= 0 && ticks - lastPing < intervalTicks)) {
            return;
        }
        // The previous ping got no answer within a whole interval, which counts as the server
        // having been down.
        if (lastPing >= 0 && !answered) {
            seenDown = true;
        }
        // Connect when it answers after having been down, or once it has had its chance.
        if (answered && (seenDown || ticks >= ACCEPT_WITHOUT_DOWN_SECONDS * 20)) {
            // The no-down threshold is 25 × 20 = 500 ticks: a server answering at tick 300 that
            // was never seen down gets another ping, and is joined on the first check at or after
            // tick 500.
            connect();
        } else {
            ping();
        }
    }

    private void ping() {
        // Returning here leaves lastPing unchanged, so the next tick tries again instead of
        // waiting an interval.
        if (pinging) {
            // A ping thread is still running.
            return;
        }
        // answered is cleared before the thread starts, so only a reply to this ping can count.
        lastPing = ticks;
        answered = false;
        pinging = true;
        pinger.removeAll();
        // A separate ServerData receives the status the pinger fills in, leaving the saved entry
        // as it was.
        ServerData probe = new ServerData(server.name, server.ip, server.type());
        // The option is read here on the client thread and handed to the ping thread as a plain
        // value.
        boolean nativeTransport = minecraft.options.useNativeTransport();
        Thread.ofPlatform().daemon().name("LGF reconnect ping").start(() -> {
            try {
                if (closed) {
                    return;
                }
                // answered is set by the response callback whenever the reply arrives, which
                // pinger.tick drives on later ticks.
                pinger.pingServer(probe, () -> { }, () -> answered = true, EventLoopGroupHolder.remote(nativeTransport));
            } catch (Exception couldNotStart) {
                // The ping could not even be started: the server is not up.
                seenDown = true;
            } finally {
                pinging = false;
            }
        });
    }

    private void connect() {
        // connecting makes tick return early, so no more pings or connect attempts follow.
        connecting = true;
        pinger.removeAll();
        AutoReconnect.markReconnecting();
        ConnectScreen.startConnecting(new JoinMultiplayerScreen(new TitleScreen()), minecraft,
            ServerAddress.parseString(server.ip), server, false, null);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Until the first init has run there is no row to draw the status on.
        if (statusLine == null) {
            return;
        }
        Component status;
        int color = MUTED;
        if (!AutoReconnect.enabled()) {
            status = Component.translatable("lgf.reconnect.status.off");
        } else if (gaveUp) {
            status = Component.translatable("lgf.reconnect.status.gave_up");
            color = FAILED;
        } else if (connecting) {
            status = Component.translatable("lgf.reconnect.status.connecting");
            color = TEXT;
        } else if (ticks < firstTryTicks) {
            // Remaining seconds are rounded up: 39 ticks left gives (39 + 19) / 20 = 2, and 20
            // ticks gives 1.
            status = Component.translatable("lgf.reconnect.status.soon", (firstTryTicks - ticks + 19) / 20);
        } else {
            status = Component.translatable("lgf.reconnect.status.waiting", ticks / 20);
        }
        graphics.centeredText(font, status, width / 2, statusLine.getY(), color);
    }

    @Override
    public void removed() {
        // A ping thread that has not yet started its ping sees closed and skips it.
        closed = true;
        pinger.removeAll();
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(new JoinMultiplayerScreen(new TitleScreen()));
    }
}

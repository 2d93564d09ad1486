// Stand-in for the app's backend (port 4000), the Ecobici API, Twitter's REST API and the news
// socket, because none of them can be had here. It answers on 127.0.0.1 what the app's callers
// ask for:
//   GET  /api/v1/issues                          -> {"data":[issue...]} from data/issues.json
//   POST /api/v1/android/generic/register        <- {token_push, region, device}, kept in memory
//   GET  /api/v1/android/generic/register        -> {"data":[token...]}, the tokens registered
//   GET  /api/v1/ecobici                         -> [station...] from data/ecobici.json
//   GET  /twitter/1.1/statuses/home_timeline.json -> posted statuses, newest first
//   POST /twitter/1.1/statuses/update.json       <- form field status, answers the new status
//   POST /news                                   <- an RTWWMessage JSON, emitted as `news` to /cdmx
//   GET  /health                                 -> 200
// Each line typed on stdin is a news message too. Start: `npm install && node server.js`
// (PORT sets the port, DATA_DIR the data folder).

const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const readline = require('readline');

const PORT = Number(process.env.PORT || 4000);
const DATA_DIR = process.env.DATA_DIR || path.join(__dirname, 'data');

// Registered push tokens by token, posted statuses in posting order.
const tokens = new Map();
const statuses = [];

function readData(file) {
    return JSON.parse(fs.readFileSync(path.join(DATA_DIR, file), 'utf8'));
}

function send(res, code, body, type) {
    res.writeHead(code, {'Content-Type': type || 'application/json; charset=utf-8'});
    res.end(typeof body === 'string' || Buffer.isBuffer(body) ? body : JSON.stringify(body));
}

function readBody(req, done) {
    let body = '';
    req.setEncoding('utf8');
    req.on('data', chunk => body += chunk);
    req.on('end', () => done(body));
}

// Twitter's date form, "EEE MMM dd HH:mm:ss Z yyyy" in UTC, e.g. "Tue May 14 08:30:00 +0000 2024".
function twitterDate(date) {
    const [day, dd, month, year, time] = date.toUTCString().split(' ');
    return `${day.slice(0, 3)} ${month} ${dd} ${time} +0000 ${year}`;
}

// A status as twitter4j's StatusJSONImpl reads it, posted by the account in data/twitter_user.json.
function createStatus(text, host) {
    const user = readData('twitter_user.json');
    user.profile_image_url = `http://${host}/twitter/profile_images/${user.screen_name}_normal.png`;
    user.profile_image_url_https = user.profile_image_url;
    const id = statuses.length + 1;
    return {
        id: id,
        id_str: String(id),
        created_at: twitterDate(new Date()),
        text: text,
        source: 'Metro CDMX',
        truncated: false,
        favorited: false,
        retweeted: false,
        retweet_count: 0,
        favorite_count: 0,
        lang: 'es',
        user: user,
        entities: {hashtags: [], symbols: [], user_mentions: [], urls: []}
    };
}

// Sends a news message to the app's namespace. The app keys stored messages by id and shows
// updated as the date, so a message without them gets a fresh id and the current time.
function emitNews(message) {
    message.id = message.id || crypto.randomUUID();
    message.updated = message.updated || Date.now();
    io.of('/cdmx').emit('news', message);
    return message;
}

function handle(req, res) {
    const url = new URL(req.url, 'http://localhost');
    // The app's Ecobici base URL ends in "api//v1/", so repeated slashes count as one.
    const route = `${req.method} ${url.pathname.replace(/\/+/g, '/')}`;

    if (route === 'GET /health') {
        send(res, 200, {status: 'ok'});
    } else if (route === 'GET /api/v1/issues') {
        send(res, 200, readData('issues.json'));
    } else if (route === 'GET /api/v1/ecobici') {
        send(res, 200, readData('ecobici.json'));
    } else if (route === 'POST /api/v1/android/generic/register') {
        readBody(req, body => {
            let push;
            try {
                push = JSON.parse(body);
            } catch (e) {
                return send(res, 400, {status: 'error', message: 'body is not JSON'});
            }
            if (!push || !push.token_push) {
                return send(res, 400, {status: 'error', message: 'token_push is required'});
            }
            tokens.set(push.token_push, {token_push: push.token_push, region: push.region, device: push.device});
            console.log(`registered token ${push.token_push} (${push.region}, ${push.device})`);
            send(res, 200, {status: 'ok'});
        });
    } else if (route === 'GET /api/v1/android/generic/register') {
        send(res, 200, {data: [...tokens.values()]});
    } else if (route === 'GET /twitter/1.1/statuses/home_timeline.json') {
        send(res, 200, statuses.slice().reverse());
    } else if (route === 'POST /twitter/1.1/statuses/update.json') {
        readBody(req, body => {
            const text = new URLSearchParams(body).get('status') || url.searchParams.get('status');
            if (!text) {
                return send(res, 400, {errors: [{code: 170, message: 'Missing required parameter: status.'}]});
            }
            const status = createStatus(text, req.headers.host);
            statuses.push(status);
            console.log(`posted status ${status.id}: ${text}`);
            send(res, 200, status);
        });
    } else if (req.method === 'GET' && url.pathname.startsWith('/twitter/profile_images/')) {
        send(res, 200, fs.readFileSync(path.join(DATA_DIR, 'profile_normal.png')), 'image/png');
    } else if (route === 'POST /news') {
        readBody(req, body => {
            try {
                send(res, 200, emitNews(JSON.parse(body)));
            } catch (e) {
                send(res, 400, {status: 'error', message: 'body is not JSON'});
            }
        });
    } else {
        send(res, 404, {status: 'error', message: `no ${route}`});
    }
}

const server = http.createServer(handle);
const io = require('socket.io')(server);

io.of('/cdmx').on('connection', socket => console.log(`news client ${socket.id} connected`));

readline.createInterface({input: process.stdin}).on('line', line => {
    if (!line.trim()) return;
    try {
        console.log(`news sent ${JSON.stringify(emitNews(JSON.parse(line)))}`);
    } catch (e) {
        console.error(`not a JSON news message: ${line}`);
    }
});

server.listen(PORT, '127.0.0.1', () => console.log(`stub server listening on http://127.0.0.1:${PORT}`));

#!/usr/bin/env python3
"""Writes src/main/AndroidManifest.xml with every concrete Activity, Service and BroadcastReceiver class."""
import os, re, sys
repo = sys.argv[1]
src = os.path.join(repo, 'src/main/java')
sup = {}; fq = {}; abstract = set(); nested_public = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if not f.endswith('.java'): continue
        s = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
        s = re.sub(r'//[^\n]*|/\*.*?\*/', '', s, flags=re.S)
        pkg = re.search(r'package\s+([\w.]+)\s*;', s).group(1)
        top = f[:-5]
        imports = dict((m.split('.')[-1], m) for m in re.findall(r'import\s+([\w.]+)\s*;', s))
        for m in re.finditer(r'((?:public|private|protected|static|abstract|final)\s+)*class\s+(\w+)(?:\s*<[^{]*?>)?\s+extends\s+([\w.]+)', s):
            name = m.group(2)
            if name != top and 'static' not in (m.group(0)): continue
            if name != top and 'public' not in m.group(0): continue
            full = pkg + '.' + (name if name == top else top + '$' + name)
            base = m.group(3)
            bq = imports.get(base.split('.')[0], base)
            sup[full] = bq if '.' in bq else (pkg + '.' + bq)
            if 'abstract' in m.group(0): abstract.add(full)
ROOTS = {'Activity': 'activity', 'AppCompatActivity': 'activity', 'FragmentActivity': 'activity', 'ListActivity': 'activity',
         'TabActivity': 'activity', 'ComponentActivity': 'activity', 'Service': 'service', 'IntentService': 'service',
         'BroadcastReceiver': 'receiver', 'JCommonService': 'service', 'VersionDialogActivity': 'activity',
         'CameraActivity': 'activity'}
def kind(c, seen=()):
    b = sup.get(c)
    if b is None: return None
    simple = b.split('.')[-1]
    if b.startswith(('android.', 'androidx.', 'cn.', 'com.allenliu', 'com.baidu')) or b not in sup:
        return ROOTS.get(simple)
    if b in seen: return None
    return kind(b, seen + (c,))
comps = {'activity': [], 'service': [], 'receiver': []}
for c in sorted(sup):
    k = kind(c)
    if k and c not in abstract:
        comps[k].append(c)
launcher = 'com.belralia.oms.ui.user.WelcomeActivity'
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
       '    package="com.belralia.oms" android:versionCode="613" android:versionName="6.1.3.2610281559">',
       '    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34"/>']
for p in ['INTERNET', 'ACCESS_NETWORK_STATE', 'ACCESS_WIFI_STATE', 'ACCESS_FINE_LOCATION', 'ACCESS_COARSE_LOCATION',
          'ACCESS_BACKGROUND_LOCATION', 'CAMERA', 'READ_EXTERNAL_STORAGE', 'WRITE_EXTERNAL_STORAGE', 'RECORD_AUDIO',
          'REQUEST_INSTALL_PACKAGES', 'VIBRATE', 'WAKE_LOCK', 'BLUETOOTH', 'BLUETOOTH_ADMIN', 'BLUETOOTH_CONNECT',
          'BLUETOOTH_SCAN', 'READ_PHONE_STATE', 'CALL_PHONE', 'FOREGROUND_SERVICE', 'FOREGROUND_SERVICE_DATA_SYNC',
          'FOREGROUND_SERVICE_LOCATION', 'POST_NOTIFICATIONS', 'RECEIVE_BOOT_COMPLETED']:
    out.append('    <uses-permission android:name="android.permission.%s"/>' % p)
out += ['    <application android:name=".base.XiubaApplication" android:label="@string/app_name"',
        '        android:icon="@mipmap/ic_launcher" android:theme="@style/AppTheme" android:allowBackup="false">']
for c in comps['activity']:
    if c == launcher:
        out += ['        <activity android:name="%s" android:exported="true">' % c,
                '            <intent-filter>', '                <action android:name="android.intent.action.MAIN"/>',
                '                <category android:name="android.intent.category.LAUNCHER"/>', '            </intent-filter>',
                '        </activity>']
    else:
        out.append('        <activity android:name="%s" android:exported="false"/>' % c)
for c in comps['service']:
    out.append('        <service android:name="%s" android:exported="false"/>' % c)
for c in comps['receiver']:
    out.append('        <receiver android:name="%s" android:exported="false"/>' % c)
out += ['        <provider android:name="androidx.core.content.FileProvider" android:authorities="com.belralia.oms.fileprovider"',
        '            android:exported="false" android:grantUriPermissions="true">',
        '            <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/file_paths"/>',
        '        </provider>', '    </application>', '</manifest>']
open(os.path.join(repo, 'src/main/AndroidManifest.xml'), 'w').write('\n'.join(out) + '\n')
print({k: len(v) for k, v in comps.items()})
